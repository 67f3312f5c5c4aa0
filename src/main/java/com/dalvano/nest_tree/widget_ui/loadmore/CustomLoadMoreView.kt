/*
 * A load-more footer built from one inflated layout, where each getter returns that layout's view
 * for one state for the base class to switch between.
 */
package com.dalvano.nest_tree.widget_ui.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvano.nest_tree.widget_ui.R

/**
 * 列表底部“加载更多”视图：加载中、加载完成、没有更多、加载失败（点击重试）
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    /**
     * This inflates without attaching, since the list attaches the view itself. The four ids below
     * are looked up in this layout.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_custom_load_more, parent, false)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.llLoadMoreLoading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.tvLoadMoreComplete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.tvLoadMoreEnd)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.tvLoadMoreFail)
}
