/*
 * Adapter whose rows each show an animated GIF at its original decoded size, with no corner
 * rounding.
 */
package com.dalvano.nest_tree.module_make.ad

import android.widget.ImageView
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PartsFaceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_maskable_imageview) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Because of the SIZE_ORIGINAL override, the frames are not downscaled to the ImageView's
        // bounds, so a large GIF keeps full-size frames in memory.
        GlideApp.with(context)
            .applyDefaultRequestOptions(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
            .asGif()
            .load("https://res.cloudinary.com/demo/image/upload/bored_animation.gif")
            .into(holder.getView<ImageView>(R.id.item_image))
    }

}
