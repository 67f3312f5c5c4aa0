/*
 * Shows a paged grid of source pictures with rounded corners and a tag that appears for GIF links.
 * Taps are not handled here: the adapter catches them itself and passes the tapped SourceEntity to
 * a CommonItemClickListener set from outside.
 */
package com.dalvano.nest_tree.module_mine.adpter

import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.impl.CommonItemClickListener
import com.dalvano.nest_tree.common_entiy.chart.SourceEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SourcePictureAdapter : BaseQuickAdapter<SourceEntity, BaseViewHolder>(R.layout.item_source_picture),
    LoadMoreModule, OnItemClickListener {

    private var index: Int = 0

    /**
     * Stays null until setItemClickListener is called, and taps before that are silently dropped
     * by the safe call in onItemClick.
     */
    private var itemClickListener: CommonItemClickListener? = null

    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(
            RoundedCorners(8)
        )
    }

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: SourceEntity) {
        //添加圆角
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context).load(item.image).apply(roundOptions)
            .into(holder.getView<ImageView>(R.id.ivTemplate))

        // The check is a plain substring test, so "a.gif?x=1" also shows the tag. A null image
        // throws at the !! assertion.
        holder.setVisible(R.id.tvTag, item.image!!.contains(".gif"))

    }

    fun setItemClickListener(itemClickListener: CommonItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the adapter passed to the callback and cast to SourceEntity, then
        // forwarded as is.
        val item = adapter.data[position] as SourceEntity
        itemClickListener?.onItemClick(item)
    }
}
