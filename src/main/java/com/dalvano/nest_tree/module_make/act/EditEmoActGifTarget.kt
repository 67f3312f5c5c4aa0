/*
 * Takes a GIF file from Glide, resizes it through GifUtil into act.compressDirPath, then reloads
 * the resized file as a GifDrawable to split it into frames and lay out the editor. Control passes
 * through three nested callbacks: the outer File target, the resize callback, and an inner
 * GifDrawable target where the work happens. The frames go into act.originalBitmaps and the frame
 * adapter, and the first frame's delay becomes act.flipInterval. The canvas is then sized and
 * template layers replayed the same way as for still images, and loading is hidden on resize
 * failure or at the end of the inner callback.
 */
package com.dalvano.nest_tree.module_make.act

import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.lib_base.utils.InputFilterMinMax
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_base.utils.glide.gif.GifUtil
import com.dalvano.nest_tree.lib_base.utils.glide.gif.IResizeGifCallback
import com.dalvano.nest_tree.lib_base.utils.glide.make.internal.GifFactory
import com.dalvano.nest_tree.module_make.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class EditEmoActGifTarget(private val act: EditEmoAct) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // The resize runs before any state on act changes, so a failure leaves the current frames
        // and layout as they were.
        GifUtil.resizeGif(resource.path, act.compressDirPath, object : IResizeGifCallback {
            override fun onFailed(path: String) {
                // The message carries the path reported by the resize so the failing file can be
                // identified.
                Toast.makeText(act, "failed: path=$path", Toast.LENGTH_SHORT).show()
                act.hideLoading()
            }

            override fun onSuccess(path: String) {
                // The resized file at path, not the original resource, is what gets decoded and
                // displayed.
                GlideApp
                    .with(act)
                    .asGif()
                    .load(path)
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            // Cleared first so that a second load replaces the previous frames
                            // instead of appending to them.
                            act.originalBitmaps.clear()
                            val decoder = GifFactory.getDecoder(resource)
                            // With no decoder nothing is decoded or laid out, but the loading
                            // indicator is still hidden below.
                            if (decoder != null) {
                                // As in the still-image target, startFrame and endFrame hold the
                                // GIF's width and height, and flipInterval takes only frame 0's
                                // delay.
                                act.startFrame = decoder.width
                                act.endFrame = decoder.height
                                act.flipInterval = decoder.getDelay(0)
                                // Reads the decoder's current frame, stores it, then advances,
                                // once for each frame the drawable reports. A null frame makes the
                                // !! throw.
                                for (i in 0 until resource.frameCount) {
                                    val bitmap = decoder.nextFrame
                                    act.originalBitmaps.add(bitmap!!)
                                    decoder.advance()
                                }
                                // The adapter is handed act.originalBitmaps itself, the same list
                                // the loop just filled.
                                act.frameAdapter!!.setNewInstance(act.originalBitmaps)
                                if (act.isGifMode()) {
                                    // In GIF mode both frame inputs are bounded by the strings "1"
                                    // and the frame count, for example "1" and "24" for a 24-frame
                                    // GIF.
                                    act.binding!!.edtStartFrames.filters = arrayOf<InputFilter>(
                                        InputFilterMinMax("1", resource.frameCount.toString())
                                    )
                                    act.binding!!.edtEndFrames.filters = arrayOf<InputFilter>(
                                        InputFilterMinMax("1", resource.frameCount.toString())
                                    )
                                }
                                val capWidth =
                                    ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(73f) - ConvertUtils.dp2px(40f) - ConvertUtils.dp2px(
                                        10f
                                    )
                                // This is the same fit-to-width scale as for still images. For
                                // example, 711 px over a 240 px wide GIF gives 2.9625, so a
                                // 240×180 GIF becomes 711×533 after truncation.
                                act.stickerScale = capWidth * 0.1f / (act.startFrame * 0.1).toFloat()
                                val height = (act.endFrame * act.stickerScale).toInt()
                                val width = (act.startFrame * act.stickerScale).toInt()
                                val params =
                                    act.binding!!.maskIV.layoutParams as FrameLayout.LayoutParams
                                params.height = height
                                params.width = width
                                act.binding!!.maskIV.layoutParams = params
                                val params1 =
                                    act.binding!!.rlContainer.layoutParams
                                params1.width = width
                                params1.height = height
                                act.binding!!.rlContainer.layoutParams = params1
                                // The layer list gets the fixed 73×252 dp size, using the 73 dp
                                // that capWidth reserves.
                                val params3 =
                                    act.binding!!.rvLayer.layoutParams
                                params3.height = ConvertUtils.dp2px(252f)
                                params3.width = ConvertUtils.dp2px(73f)
                                act.binding!!.rvLayer.layoutParams = params3
                                act.binding!!.rvLayer.setBackgroundResource(R.drawable.common_corner_6dp)
                                act.dragFromPosition = width
                                act.dragToPosition = height
                                // maskIV loads the resized path again through Glide rather than
                                // reusing the decoded drawable.
                                GlideApp.with(act)
                                    .load(path)
                                    .into(act.binding!!.maskIV)
                                val templateList = act.templateList
                                if (templateList != null) {
                                    // The cast throws if templateList is not an ArrayList, and
                                    // tvComeplete is shown only when there is at least one
                                    // template.
                                    if ((templateList as ArrayList<JsonInfo>).size > 0) {
                                        act.binding!!.tvComeplete.setVisibility(View.VISIBLE)
                                        for (info in templateList) {
                                            // Modes other than 0 (parts) and 1 (text) are skipped.
                                            when (info.sticker_Layer_mode) {
                                                0 ->    //parts
                                                    act.addPartsLayer(info)
                                                1 ->    //text
                                                    act.addTextLayer(info)
                                            }
                                        }
                                        // The last template decides the panel: mode 0 opens the
                                        // part editor and anything else opens the font editor,
                                        // while llFrameLayout shows only in GIF mode.
                                        if (templateList[templateList.size - 1].sticker_Layer_mode == 0) {
                                            act.binding!!.llEditor.visibility = View.GONE
                                            act.binding!!.llSelectFrame.visibility = View.VISIBLE
                                            act.binding!!.llFrameLayout.visibility = if (act.isGifMode()) View.VISIBLE else View.GONE
                                            act.binding!!.llSaveOrCancle.visibility = View.GONE
                                            act.binding!!.includeEdtior.llEditorFont.visibility =
                                                View.GONE
                                            act.binding!!.llEditorPart.visibility = View.VISIBLE
                                        } else {
                                            act.binding!!.llEditor.visibility = View.GONE
                                            act.binding!!.llSelectFrame.visibility = View.VISIBLE
                                            act.binding!!.llFrameLayout.visibility = if (act.isGifMode()) View.VISIBLE else View.GONE
                                            act.binding!!.llSaveOrCancle.visibility = View.GONE
                                            act.binding!!.includeEdtior.llEditorFont.visibility =
                                                View.VISIBLE
                                            act.binding!!.llEditorPart.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                            // This sits outside the decoder check, so it runs even when no decoder
                            // was found.
                            act.hideLoading()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })

            }
        })
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
