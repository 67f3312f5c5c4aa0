/*
 * Shows bitmaps as numbered, rounded thumbnails and keeps one selected position that picks each
 * row's on or off stroke background. Selection can change through setSelectedPosition, which
 * redraws every row, or through setSelectedPositionQuietly, which does not. A click on any item
 * toggles playback of the GIF shown in an external image view. That view must be handed over with
 * setImageView before the first click.
 */
package com.dalvano.nest_tree.common.ad.chart

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FramePictureAdapter : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.common_maskable_imageview), OnItemClickListener {
    /**
     * convert compares this with each holder's binding position to choose the stroke drawable.
     */
    private var selectedPosition = -1
    /**
     * lateinit, so a click before setImageView throws UninitializedPropertyAccessException.
     */
    private lateinit var imageView: AppCompatImageView
    /**
     * Tracks the adapter's own toggle state rather than reading isRunning, so the next click
     * follows this flag.
     */
    private var paused = false
    /**
     * Overwritten on every bind, so it holds the label of the row bound most recently.
     */
    var index = 0

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: Bitmap) {
        val options = RequestOptions()
                .transform(RoundedCorners(8))
        // Glide options mutate in place, so this replaces the earlier transform: the bitmap is
        // center-cropped first, then rounded with an 8-pixel radius.
        options.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context).load(item).apply(options).into(holder.getView<ImageView>(R.id.item_image))
        holder.setVisible(R.id.tvIndex, true)
        // Labels are 1-based, so position 0 shows "1".
        index = holder.bindingAdapterPosition + 1
        holder.setText(R.id.tvIndex, index.toString())
        if (selectedPosition == holder.bindingAdapterPosition) {
            holder.setBackgroundResource(R.id.tvStroke, R.drawable.select_frame_picture_on)
        } else {
            holder.setBackgroundResource(R.id.tvStroke, R.drawable.select_frame_picture_off)
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // Rebinding every row clears the stroke on the previously selected row.
        notifyDataSetChanged()
    }

    fun setSelectedPositionQuietly(selectedPosition: Int) {
        // No rebind happens here, so the highlight only changes when rows are next bound or the
        // caller notifies.
        this.selectedPosition = selectedPosition
    }

    fun setImageView(imageView: AppCompatImageView) {
        this.imageView = imageView
    }

    // Toggles playback of the animated preview shown in the attached image view
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The clicked position is ignored; this only acts when the attached view currently shows a
        // GifDrawable.
        if (imageView.drawable is GifDrawable) {
            val gifDrawable = if (imageView.drawable is GifDrawable) imageView.drawable as GifDrawable else null
            if (gifDrawable != null) {
                val index = gifDrawable.frameIndex
                // For example, the first click stops the GIF and sets paused, and the second click
                // starts it again and clears paused.
                if (!paused) {
                    if (gifDrawable.isRunning) {
                        gifDrawable.stop()
                    }
                    paused = true
                } else {
                    if (!gifDrawable.isRunning) {
                        gifDrawable.start()
                    }
                    paused = false
                }
            }
        }

    }
}
