/*
 * Glide target that fits a loaded still image into the crop view and prepares the sticker layer
 * over it. When the bitmap arrives, onResourceReady scales the frame to fit the screen width and
 * the screen height minus 360dp. It sizes and centres the crop view and stores the displayed size
 * and scale in CompilerAct. It then posts centerStickerOnCrop, so sticker bounds are computed
 * after the new size has been laid out. That second step keeps the bitmap as the only frame and
 * restores saved stickers.
 */
package com.dalvano.nest_tree.module_make.act

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.FrameLayout
import com.dalvano.nest_tree.lib_base.utils.DisplayUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

internal class CompilerActCropTarget(
    private val act: CompilerAct) : CustomTarget<Bitmap?>() {
    /**
     * 计算插入的元素的偏移量 靠中心进行塞入
     */
      private fun centerStickerOnCrop(
        act: CompilerAct,
        imageHeight: Ref.IntRef,
        resource: Bitmap
    ) {
        // Centre of the crop view, read after layout so it reflects the size set in
        // onResourceReady.
        val centerX: Float =
            act.binding!!.viewCrop.getX() + act.binding!!.viewCrop.width * 0.5f
        val centerY: Float =
            act.binding!!.viewCrop.getY() + act.binding!!.viewCrop.height * 0.5f
        act.binding!!.stickerLayout.setCenter(PointF(centerX, centerY))

        val location = IntArray(2)
        act.binding!!.viewCrop.getLocationOnScreen(location)
        val x = location[0] //相对于屏幕x位置
        val y = location[1] //相对于屏幕y位置

        // Stickers are kept vertically within the displayed image height, centred on the view.
        act.binding!!.stickerLayout.setLimitTopAndBottom(
            centerY - imageHeight.element * 0.5f,
            centerY + imageHeight.element * 0.5f
        )
        act.binding!!.stickerLayout.setBaseMapWH(act.offsetY, act.offsetX)
        // The still image becomes the only frame, and any earlier frames are dropped.
        act.frameBitmaps.clear()
        act.frameBitmaps.add(resource)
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
            act.getContext(), 360f
        )
        val hOffset: Double =
            (act.frameHeight * 1.0) / (ScreenUtils.getAppScreenHeight() -reservedHeight)
        // Every branch divides the frame by the larger ratio, so the image fills one limit and
        // fits inside the other. For example, a 1080x1920 frame with width 1080 and 1260 px of
        // height gives wOffset 1.0, hOffset about 1.52 and a 709x1260 view. A frame smaller than
        // both limits gives a ratio below 1 and is enlarged.
        val maxOffset = Math.max(hOffset, wOffset)
        var stickerWidth = 0
        var stickerHeight = 0
        if (hOffset > wOffset) {
            stickerWidth = Math.ceil(act.frameWidth * 1.0 / maxOffset).toInt()
            stickerHeight = Math.ceil(act.frameHeight * 1.0 / maxOffset).toInt()
        } else if (act.frameWidth > ScreenUtils.getAppScreenWidth() && act.frameHeight > ScreenUtils.getAppScreenHeight()-DisplayUtils.dp2px(
                act.getContext(), 360f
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

        // offsetY takes the displayed width and offsetX the height, the order setBaseMapWH
        // receives them in.
        act.offsetY = stickerWidth.toFloat()
        act.offsetX = stickerHeightRange.element.toFloat()
        val ll: FrameLayout.LayoutParams = act.binding!!.viewCrop.getLayoutParams() as FrameLayout.LayoutParams
        ll.width = stickerWidth
        ll.height = stickerHeightRange.element
        ll.gravity = Gravity.CENTER
        act.binding!!.viewCrop.setLayoutParams(ll)
        act.binding!!.viewCrop.setImageBitmap(resource)
        act.binding!!.stickerLayout.setBaseMapWH(act.offsetY, act.offsetX)
        // Displayed width over frame width, e.g. 709 / 1080 ≈ 0.66 in the example above.
        act.canvasScale = act.offsetY / act.frameWidth
        // 处理中心点范围
        act.binding!!.viewCrop.post { centerStickerOnCrop(act, stickerHeightRange, resource) }
    }

    /**
     * Empty, so nothing is released when Glide clears this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
