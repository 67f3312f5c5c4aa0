/*
 * Glide target for GIF editing: the decoded first bitmap sets the on-screen size, and the GIF file
 * itself then plays in the GIF view. onResourceReady sizes the view with the same fit-to-screen
 * rule as the still-image path and stores the displayed size and scale in CompilerAct. It plays a
 * GifDrawable from the file and splits it into frame bitmaps for the frame picker and cut view. It
 * then posts centerStickerOnGif to centre the sticker layer once the view has been laid out.
 */
package com.dalvano.nest_tree.module_make.act

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.dalvano.nest_tree.lib_base.utils.DisplayUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import kotlin.jvm.internal.Ref
import pl.droidsonroids.gif.GifDrawable

internal class CompilerActGifTarget(
    private val act: CompilerAct, private val file:File) : CustomTarget<Bitmap?>() {
    /**
     * 计算插入的元素的偏移量 靠中心进行塞入
     */
     private fun centerStickerOnGif(
        act: CompilerAct,
        imageHeight: Ref.IntRef,
        resource: Bitmap
    ) {
        val centerX: Float =
            act.binding!!.viewGif.getX() + act.binding!!.viewGif.width * 0.5f
        val centerY: Float =
            act.binding!!.viewGif.getY() + act.binding!!.viewGif.height * 0.5f
        act.binding!!.stickerLayout.setCenter(PointF(centerX, centerY))
        // Vertical sticker bounds span the displayed height around the view centre.
        act.binding!!.stickerLayout.setLimitTopAndBottom(
            centerY - imageHeight.element * 0.5f,
            centerY + imageHeight.element * 0.5f
        )
        act.binding!!.stickerLayout.setBaseMapWH(act.offsetY, act.offsetX)
        // The sticker layer gets the single Glide bitmap, not the animated drawable.
        act.binding!!.stickerLayout.setImageBitmap(resource)
        if (act.jsonInfoList.size > 0) {
            act.restoreStickers()
        }
    }
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        act.frameWidth = resource.width
        act.frameHeight = resource.height
        val wOffset: Double = act.frameWidth * 1.0 / ScreenUtils.getAppScreenWidth()
            .toDouble()
        val reservedHeight = DisplayUtils.dp2px(
            act.context, 360f
        )
        val hOffset: Double =
            act.frameHeight * 1.0 / (ScreenUtils.getAppScreenHeight() -reservedHeight)
        // Example: frame 400x1200, screen width 800, screen height minus 360dp 600: wOffset 0.5,
        // hOffset 2.0, so the view becomes 200x600.
        val maxOffset = Math.max(hOffset, wOffset)
        var stickerWidth = 0
        var stickerHeight = 0
        if (hOffset > wOffset) {
            stickerWidth = Math.ceil(act.frameWidth * 1.0 / maxOffset).toInt()
            stickerHeight = Math.ceil(act.frameHeight * 1.0 / maxOffset).toInt()
        } else if (act.frameWidth > ScreenUtils.getAppScreenWidth() && act.frameHeight > ScreenUtils.getAppScreenHeight()-  DisplayUtils.dp2px(
                act.context, 360f
            )
        ) {
            stickerWidth = Math.ceil(act.frameWidth * 1.0 / maxOffset).toInt()
            stickerHeight = Math.ceil(act.frameHeight * 1.0 / maxOffset).toInt()
        } else {
            stickerWidth = Math.ceil(act.frameWidth * 1.0 / maxOffset).toInt()
            stickerHeight = Math.ceil(act.frameHeight * 1.0 / maxOffset).toInt()
        }
        val stickerHeightRange = Ref.IntRef()
        stickerHeightRange.element = stickerHeight
        val ll1: FrameLayout.LayoutParams = act.binding!!.viewGif.getLayoutParams() as FrameLayout.LayoutParams
        ll1.width = stickerWidth
        ll1.height = stickerHeightRange.element
        act.binding!!.viewGif.layoutParams = ll1
        // Width goes to offsetY and height to offsetX, the order setBaseMapWH receives them in.
        act.offsetY =stickerWidth.toFloat()
        act.offsetX = stickerHeightRange.element.toFloat()
        act.canvasScale = act.offsetY / act.frameWidth
        // The drawable is decoded from the file, so every frame plays even though the sizing used
        // only the first bitmap.
        act.gifDrawable = GifDrawable(file)
        act.binding!!.viewGif.setImageDrawable(act.gifDrawable)
        act.gifDrawable!!.stop()
        act.gifDrawable!!.start()
        // The cast throws if analyzeGifFrames returns anything but an ArrayList. The list replaces
        // frameBitmaps and feeds the picker.
        act.frameBitmaps = act.analyzeGifFrames(act.gifDrawable!!) as ArrayList<Bitmap>
        act.pickFrameAdapter.setList(act.frameBitmaps)
        // The range starts at 1 and ends at the frame count.
        act. stickerIndexRange[0] = 1
        act.stickerIndexRange[1] = act.frameBitmaps.size
        // With fewer than 8 frames, the cut view shrinks to one ninth of the screen width per
        // frame plus two leftBitmap widths. For example, with 1080 px and 5 frames: 1080 / 9 =
        // 120, times 5 = 600, plus the two edges. The ninth is rounded down by integer division
        // first.
        if (act.frameBitmaps.size < 8) {
            val width = act.context.resources.displayMetrics.widthPixels / 9 * act.frameBitmaps.size
            val ll =
                act.binding!!.includeStickFontMenu.includeFramePick. videoCutView.layoutParams
            ll.width = width + act.leftBitmap.width * 2
            act.binding!!.includeStickFontMenu.includeFramePick.videoCutView.layoutParams = ll
        }
        // Frame count and total frame count are both the number of frames here.
        act.binding!!.includeStickFontMenu.includeFramePick.videoCutView.setFrameCount(act.stickerIndexRange[1])
        act.binding!!.includeStickFontMenu.includeFramePick.videoCutView.setTotalFrame( act.  frameBitmaps.size)
        // 处理中心点范围
        act.binding!!.viewGif.post { centerStickerOnGif(act, stickerHeightRange, resource) }
    }

    /**
     * Empty, so the GifDrawable held by CompilerAct is not released when Glide clears this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
