/*
 * Glide target that, once a part image loads, scales it to fit the template's sticker area, wraps
 * it in a DrawableSticker on the shared StickerView and adds that view to the activity's
 * container. It then appends the part to act.layerEntities as a DragLayerEntity and makes it the
 * selected layer. In GIF mode it also fills the frame-range fields and starts the flip timer. The
 * StickerView sits in an AtomicReference that is shared with the listener installed here.
 */
package com.dalvano.nest_tree.module_template.act

import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import com.dalvano.nest_tree.common.entity.DragLayerEntity
import com.dalvano.nest_tree.common.widget.DrawableSticker
import com.dalvano.nest_tree.common.widget.StickerView
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.atomic.AtomicReference

class MakeEmoActAddPartsClosure(
    val info: JsonInfo,
    val act: MakeEmoAct,
    val stickerView: AtomicReference<StickerView?>
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resourcea: Drawable, transition: Transition<in Drawable>?) {
        // Scale the part so that it fits inside the sticker view's bounds
        val widthScale: Float =
            info.sticker_view_width.toFloat() / resourcea.getIntrinsicWidth().toFloat()
        val heightScale: Float =
            info.sticker_view_height.toFloat() / resourcea.getIntrinsicHeight().toFloat()
        // Takes the smaller ratio so that both sides fit. For example, a 300x200 area and a
        // 600x200 image give ratios of 0.5 and 1.0, so 0.5 is used and the image becomes 300x100.
        // A zero intrinsic side makes its ratio Infinity, so the other ratio wins.
        val maxScale: Float = if (widthScale > heightScale) heightScale else widthScale

        val scaleDrawable: Drawable = act.scaleDrawable(resourcea, maxScale)

        val sticker: DrawableSticker = DrawableSticker(scaleDrawable)
        stickerView.get()!!.setStickerPartsUrl(info!!.sticker_parts_url);
        stickerView.get()!!.addSticker(sticker, info, true)
        stickerView.get()!!.setHandling(true);

        val layoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        act.binding!!.rlContainer.addView(stickerView.get(), layoutParams)
        if (act.isGifMode) {
            if (info != null) {
                // When the template leaves the indices unset, the start field defaults to 1 and
                // the end field to the GIF's frame count; the end default needs act.gifDrawable to
                // be set already.
                act.binding!!.edtStartFrames.setText(info?.sticker_start_index?.toString() ?: "1")
                act.binding!!.edtEndFrames.setText(info?.sticker_end_index?.toString() ?: "${act.gifDrawable!!.frameCount}")
            } else {
                val oriDrawable: Drawable? = act.binding!!.maskIV.drawable
                if (oriDrawable is GifDrawable) {
                    act.gifDrawable = oriDrawable;
                    act.currentFrameIndex = act.gifDrawable!!.frameIndex;
                    act.binding!!.edtStartFrames.setText(info?.sticker_start_index?.toString() ?: "1")
                    act.binding!!.edtEndFrames.setText(info?.sticker_end_index?.toString() ?: "${act.gifDrawable!!.frameCount}")
                }
            }
        }
        stickerView.get()!!.setOnStickerOperationListener(
            MakeEmoActAddPartsStickerListener(
                act,
                stickerView
            )
        );
        // The new layer's index and name suffix are the list size before the add, so a third part
        // in category c gets index 2 and the name c-2. In GIF mode the frame range is parsed from
        // the text fields, and toInt throws if a field holds no integer.
        val c =
            DragLayerEntity(
                act.layerEntities.size,
                "${act.category}-${act.layerEntities.size}",
                sticker,
                stickerView.get()!!,
                if (act.isGifMode) act.binding!!.edtStartFrames.getText().toString()
                    .toInt() else 0,
                if (act.isGifMode) act.binding!!.edtEndFrames.getText().toString()
                    .toInt() else 0,
                0f, 0f, 0f, 0f,
                "", 0, "", "",
                false, ""
            );
        act.layerEntities.add(c);
        act.currentLayerIndex = c.currentIndex;
        // Only the layer just made current shows its border and icons; every other layer's view
        // has them turned off.
        for (entity in act.layerEntities) {
            val layerView = entity?.layerView
            if (entity != null) {
                if (entity.currentIndex == act.currentLayerIndex) {
                    layerView!!.setShowBorder(true)
                    layerView.setShowIcons(true)
                    layerView.refresh()
                } else {
                    layerView!!.setShowBorder(false)
                    layerView.setShowIcons(false)
                    layerView.refresh()
                }
            }
        }
        if (act.layerEntities != null && act.layerEntities.size > 0) {
            act.layerAdapterOf!!.setList(act.layerEntities)
            // The new layer was appended, so the last position is the one to mark as checked.
            act.layerAdapterOf!!.setCheckedPosition(act.layerEntities.size - 1)
        }
        if (act.isGifMode) {
            act.flipTimer!!.start()
        }

    }


    override fun onLoadCleared(placeholder: Drawable?) {

    }


}
