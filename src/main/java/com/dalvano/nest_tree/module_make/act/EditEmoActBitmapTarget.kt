/*
 * Receives a decoded Bitmap from Glide, sizes the editor canvas to it and replays any saved
 * template layers onto EditEmoAct. The scale that fits the image to the free screen width goes
 * into act.stickerScale. The scaled width and height are applied to maskIV and rlContainer and
 * copied into dragFromPosition and dragToPosition. Template entries then become part or text
 * layers in list order, the last entry picks which editor panel shows, and the loading indicator
 * is hidden at the end.
 */
package com.dalvano.nest_tree.module_make.act

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class EditEmoActBitmapTarget(private val act: EditEmoAct) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // startFrame and endFrame receive the bitmap's width and height, and the scale and layer
        // code below reads them back from act.
        act.startFrame = resource.width
        act.endFrame = resource.height
        val capWidth =
            ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(73f) - ConvertUtils.dp2px(40f) - ConvertUtils.dp2px(10f)
        // The 0.1 factors cancel, so the scale is capWidth divided by the width. For example, a
        // 1080 px screen at density 3 leaves 1080 − 219 − 120 − 30 = 711 px, and a 500×400 bitmap
        // gives 1.422, so the canvas becomes 711×568 after truncation.
        act.stickerScale = capWidth * 0.1f / (act.startFrame * 0.1).toFloat()
        val height = (act.endFrame * act.stickerScale).toInt()
        val width = (act.startFrame * act.stickerScale).toInt()
        val params = act.binding!!.maskIV.layoutParams as FrameLayout.LayoutParams
        params.height = height
        params.width = width
        act.binding!!.maskIV.layoutParams = params
        val params1 = act.binding!!.rlContainer.layoutParams
        params1.width = width
        params1.height = height
        act.binding!!.rlContainer.layoutParams = params1
        // The layer list gets a fixed 73×252 dp size with a rounded background, which matches the
        // 73 dp subtracted from the screen width above.
        val params3 = act.binding!!.rvLayer.layoutParams
        params3.height = ConvertUtils.dp2px(252f)
        params3.width = ConvertUtils.dp2px(73f)
        act.binding!!.rvLayer.layoutParams = params3
        act.binding!!.rvLayer.setBackgroundResource(R.drawable.common_corner_6dp)

        GlideApp.with(act)
            .load(resource)
            .into(act.binding!!.maskIV)
        act.dragFromPosition = width
        act.dragToPosition = height
        val templateList = act.templateList
        if (templateList != null) {
            // The cast throws if templateList is not an ArrayList, and an empty list skips both
            // layer replay and panel switching.
            if ((templateList as ArrayList<JsonInfo>).size > 0) {
                for (info in templateList) {
                    // Modes other than 0 and 1 add no layer.
                    when (info.sticker_Layer_mode) {
                        0 ->    //parts
                            act.addPartsLayer(info)
                        1 ->    //text
                            act.addTextLayer(info)
                    }
                }
                // Only the last template's mode decides the panel: 0 shows the part editor and any
                // other value shows the font editor, while the frame row shows only in GIF mode.
                if (templateList[templateList.size - 1].sticker_Layer_mode == 0) {
                    act.binding!!.llEditor.visibility = View.GONE
                    act.binding!!.llSelectFrame.visibility = View.VISIBLE
                    act.binding!!.llFrameLayout.visibility = if (act.isGifMode()) View.VISIBLE else View.GONE
                    act.binding!!.llSaveOrCancle.visibility = View.GONE
                    act.binding!!.includeEdtior.llEditorFont.visibility = View.GONE
                    act.binding!!.llEditorPart.visibility = View.VISIBLE

                } else {
                    act.binding!!.llEditor.visibility = View.GONE
                    act.binding!!.llSelectFrame.visibility = View.VISIBLE
                    act.binding!!.llFrameLayout.visibility = if (act.isGifMode()) View.VISIBLE else View.GONE
                    act.binding!!.llSaveOrCancle.visibility = View.GONE
                    act.binding!!.includeEdtior.llEditorFont.visibility = View.VISIBLE
                    act.binding!!.llEditorPart.visibility = View.GONE
                }
            }
        }
        // Runs whether or not any templates were replayed.
        act.hideLoading()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
