/*
 * Binds image items to zoomable photo pages, loading each item's original URL with Glide or an
 * error drawable when the item is null. Each bound page gets a tap listener that gives the tapped
 * view a shared-element transition name picked from sourceType, then closes the hosting activity
 * with its exit transition.
 */
package com.dalvano.nest_tree.common.act.chart.ad

import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.widget_ui.photoview.PhotoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PreviewPictureAdapter(var activity: PreviewPictureAct) :
        BaseQuickAdapter<ImgItem?, BaseViewHolder>(R.layout.item_preview_pictures) {
    /**
     * Set by the caller before pages are tapped. The default -1 falls through to the else branch,
     * so the view gets the "preview" name unless the value is 1 or 2.
     */
    var sourceType: Int = -1
    override fun convert(holder: BaseViewHolder, item: ImgItem?) {
        val ivPreview = holder.itemView.findViewById<PhotoView>(R.id.pvPicture)
        // A null item still takes up a page and shows the error drawable instead of staying blank.
        if (item == null) {
            GlideApp.with(context)
                    .load(R.drawable.image_error_bg)
                    .into(holder.itemView.findViewById<ImageView>(R.id.pvPicture))
        } else {
            GlideApp.with(context)
                    .load(item.original_url)
                    .into(holder.itemView.findViewById<ImageView>(R.id.pvPicture))
        }

        // Tapping the photo restores the shared-element name of the source screen and closes the preview
        ivPreview.setOnPhotoTapListener { view, x, y ->
            when (sourceType) {
                1 -> {
                    ViewCompat.setTransitionName(view, "source_map_pack")
                }
                2 -> {
                    ViewCompat.setTransitionName(view, "common_source")
                }
                else -> {
                    ViewCompat.setTransitionName(view, "preview")
                }
            }
            // The name must be set before this call so the return animation can match the tapped
            // view.
            activity.finishAfterTransition()
        }

    }
}
