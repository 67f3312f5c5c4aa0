/*
 * Lists image parts in a grid, loading each part's image with Glide, and supports load-more
 * paging. An item click reads the drawable currently shown in that row and passes it, with the
 * row's data object, to an optional listener.
 */
package com.dalvano.nest_tree.common.ad.chart

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common_entiy.chart.PartData
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

class GridPictureAdapter : BaseQuickAdapter<PartData, BaseViewHolder>(R.layout.common_item_classify_img), OnItemClickListener, LoadMoreModule {
    private val roundOptions by lazy {
        RequestOptions()
                .transform(RoundedCorners(8))
    }
    /**
     * Nullable, so clicks made before a listener is set are silently dropped by the safe call.
     */
    private var clickListener: EmoClickListener? = null

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder, item: PartData) {
        val image = helper.getView<ImageView>(R.id.ivImage)
        GlideApp.with(context).load(item.image).into(image)
    }

    var selectedIndex = 0


    fun setClickListener(clickListener: EmoClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Annotated so that repeated clicks within 500 ms are suppressed.
     */
    @SingleClick(500)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads whatever Glide has put into the view, so the drawable may be null if the image has
        // not finished loading.
        val image = view.findViewById<ImageView>(R.id.ivImage)
        clickListener?.onEmoClick(image.drawable,adapter.data[position])
    }

    interface EmoClickListener {
        /**
         * Receives the shown drawable and the clicked PartData, typed as Any?.
         */
        fun onEmoClick(drawable: Drawable?,data:Any?)
    }
}
