/*
 * Shows sticker images in a grid that can load more pages, and hands a tapped sticker to an
 * optional EmoClickListener. Each cell loads item.image with Glide using one shared RequestOptions
 * object that has rounded corners. On click the adapter passes the drawable already shown in the
 * tapped cell together with its entity, so the receiver can use the image without loading it
 * again.
 */
package com.dalvano.nest_tree.module_make.ad

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dalvano.nest_tree.common_entiy.chart.StickerImgItemEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StickerImgAdapter :
        BaseQuickAdapter<StickerImgItemEntity, BaseViewHolder>(R.layout.item_sticker_img),
        LoadMoreModule,
        OnItemClickListener
{
    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(RoundedCorners(8))
    }
    private var emoClickListener: EmoClickListener?=null

    init {
        setOnItemClickListener(this)
    }
    // The getter calls transform on the shared roundOptions with CenterCrop and 8px rounded
    // corners, then returns that same object.
    private val roundOption: RequestOptions

        private get() {
            roundOptions.transform(CenterCrop(), RoundedCorners(8))
            return roundOptions
        }

    override fun convert(holder: BaseViewHolder, item: StickerImgItemEntity) {

        val iv_sticker_img = holder.itemView.findViewById<AppCompatImageView>(R.id.ivStickerImg)

        // This line is read only so that the getter runs before roundOptions is passed to apply on
        // the next line.
        roundOption
        GlideApp.with(context).load(item.image).apply(roundOptions).into(
            iv_sticker_img)
    }

    fun setEmoClickListener(
        emoClickListener: EmoClickListener?
    ) {
        this.emoClickListener = emoClickListener
    }


    interface EmoClickListener {
        fun OnItemClickListener(
            imgDrawable: Drawable?,
            entity: StickerImgItemEntity
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The drawable comes from the cell that was tapped. It can be null if Glide has not yet
        // put an image there.
        val iv_sticker_img = view.findViewById<ImageView>(R.id.ivStickerImg)
        // With no listener set, a tap does nothing.
        if (emoClickListener != null) {
            emoClickListener!!.OnItemClickListener(
                iv_sticker_img.drawable,
                data[position]
            )
        }
    }
}
