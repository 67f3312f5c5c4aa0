/*
 * Image sticker that supplies a square ImageView as the sticker content and loads the chosen
 * item's image into it with Glide.
 */
package com.dalvano.nest_tree.widget_ui.stick.sticker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dalvano.nest_tree.common_entiy.chart.StickerImgItemEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp

/**
 * 图片贴图：显示贴纸列表中选中的图片
 */
class ImageStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StickerView(context, attrs, defStyleAttr) {

    var itemInfo: StickerImgItemEntity? = null
        private set

    override fun createContentView(context: Context?): View? {
        // Runs from StickerView's constructor before this class's properties are initialized, so
        // it must not read itemInfo.
        val imageView = AppCompatImageView(context!!)
        // A 100 dp square; at density 3 this is 300 px.
        val size = (100 * context.resources.displayMetrics.density).toInt()
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }

    fun setItemInfo(item: StickerImgItemEntity) {
        itemInfo = item
        // The cast holds because createContentView always returns an ImageView.
        GlideApp.with(context).load(item.image).into(contentView as ImageView)
    }
}
