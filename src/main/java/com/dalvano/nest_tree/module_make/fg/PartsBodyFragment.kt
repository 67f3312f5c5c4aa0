/*
 * Shows a fixed grid of body-part entries, and it has no presenter. initView sets up the adapter,
 * the three-column layout and the spacing once. initData then fills the list with 15 empty strings
 * and hands that same list to the adapter. Refresh and load-more gestures only stop their
 * indicators, and no data is reloaded.
 */
package com.dalvano.nest_tree.module_make.fg

import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.ad.PartsBodyAdapter
import com.dalvano.nest_tree.module_make.databinding.FragmentPartsBodyBinding
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 表情身体部件列表
 */
class PartsBodyFragment :
    AppTitleFragment<FragmentPartsBodyBinding, AppPresenter<*>?>(),
    OnRefreshLoadMoreListener {
    private val items: MutableList<String> = mutableListOf()
    /**
     * Stays null until initView runs, so the adapter?. call in initData does nothing if it runs
     * before initView.
     */
    private var adapter: PartsBodyAdapter? = null
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    /**
     * Ends the refresh at once without changing the items.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding!!.includePartsBody.commonRefreshLayout.finishRefresh()
    }

    override fun initView() {
        // The null check keeps repeated initView calls from adding a second adapter or another
        // spacing decoration.
        if (adapter == null) {
            adapter = PartsBodyAdapter()
            binding!!.includePartsBody.dispatchRecy.layoutManager =
                GridLayoutManager(getAttachContext(), ResLoaderUtils.getInteger(R.integer.number_3))
            binding!!.includePartsBody.dispatchRecy.adapter = adapter
            // 网格间距（dp 转 px）与透明分隔色
            binding!!.includePartsBody.dispatchRecy.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(getAttachContext())
                    .horizontalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_8).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .verticalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_8).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .color(ResLoaderUtils.getInteger(R.color.transparent))
                    .borderVisible(true)
                    .create()
            )
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        binding!!.includePartsBody.commonRefreshLayout.finishLoadMore()
    }

    override fun initData() {
        Logger.e("initData")
        // 0..14 is inclusive, giving 15 blank entries; items is not cleared first, so a second
        // call would leave 30.
        for (i in 0..14) {
            items.add("")
        }
        // The adapter receives the items list object itself, so changes to items are seen there.
        adapter?.setNewInstance(items)
    }

    /**
     * Returns the same list object the adapter holds, not a copy.
     */
    fun itemList(): MutableList<String> {
        return items
    }

    companion object {
        fun newInstance(): PartsBodyFragment {
            return PartsBodyFragment()
        }
    }
}
