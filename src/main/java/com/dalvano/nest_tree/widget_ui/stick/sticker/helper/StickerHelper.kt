/*
 * Keeps the state of a sticker canvas and draws its composite: a base bitmap fitted and centered
 * in the view, its display scale, the canvas scroll and rotation, and a list of StickerView
 * objects. setImage and setViewSize both refit the bitmap, so either may be called first, and
 * fitting waits until both a bitmap and a positive size are known. drawImage followed by
 * drawStickers paints the bitmap and then each sticker's content. focusSticker ends editing on
 * every other listed sticker and shows the one given.
 */
package com.dalvano.nest_tree.widget_ui.stick.sticker.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.dalvano.nest_tree.common_entiy.chart.EditState
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.StickerView

/**
 * 贴图画布的状态：底图在画布中的位置（居中适配画布大小，scale 为显示尺寸与原图之比）、
 * 画布的滚动和旋转，以及画布上的贴图。合成时先画底图再按各贴图在画布上的位置画出其内容。
 */
class StickerHelper {

    private var image: Bitmap? = null
    private val imageRect = RectF()
    private var viewWidth = 0
    private var viewHeight = 0
    private var scale = 1f
    private var rotate = 0f
    private var scrollX = 0f
    private var scrollY = 0f
    private val stickers = mutableListOf<StickerView>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setImage(bmp: Bitmap?) {
        image = bmp
        fitImage()
    }

    fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        fitImage()
    }

    /** 底图按原比例缩放到画布内并居中 */
    private fun fitImage() {
        val bmp = image ?: return
        if (viewWidth <= 0 || viewHeight <= 0) return
        // Takes the smaller ratio so the whole bitmap fits. A 2000×1000 bitmap in a 1000×1000 view
        // gives min(0.5, 1.0) = 0.5, which makes a 1000×500 rect with its top at 250.
        scale = minOf(viewWidth / bmp.width.toFloat(), viewHeight / bmp.height.toFloat())
        val w = bmp.width * scale
        val h = bmp.height * scale
        imageRect.set((viewWidth - w) / 2, (viewHeight - h) / 2, (viewWidth + w) / 2, (viewHeight + h) / 2)
    }

    /** 底图在画布中的位置；没有底图时为空 */
    fun getImageRect(): RectF = imageRect

    fun getScale(): Float = scale

    /** 以底图中心缩放到 scale */
    fun setScale(scale: Float) {
        // Skips when nothing changes, and also when the current scale is 0, because the ratio
        // below divides by it.
        if (scale == this.scale || this.scale == 0f) return
        // Turns the absolute target into a relative factor and applies it around the image center;
        // going from 0.5 to 1.0 is a factor of 2.
        scaleImage(scale / this.scale, imageRect.centerX(), imageRect.centerY())
    }

    fun getRotate(): Float = rotate

    fun setRotate(rotate: Float) {
        this.rotate = rotate
    }

    /** 双指缩放：以焦点为中心缩放 factor 倍 */
    fun onScale(factor: Float, focusX: Float, focusY: Float) {
        scaleImage(factor, focusX, focusY)
    }

    private fun scaleImage(factor: Float, focusX: Float, focusY: Float) {
        scale *= factor
        // Each edge moves away from the focus by factor, so the focus point stays in place: focus
        // 500, left 250 and factor 2 give 500 + (250 − 500) × 2 = 0.
        imageRect.set(
            focusX + (imageRect.left - focusX) * factor,
            focusY + (imageRect.top - focusY) * factor,
            focusX + (imageRect.right - focusX) * factor,
            focusY + (imageRect.bottom - focusY) * factor
        )
    }

    /**
     * 画布滚动 (dx, dy)；contentDx、contentDy 是同一次移动在内容上的位移（方向相反），画布状态只记滚动位置
     */
    fun onScroll(dx: Float, dy: Float, contentDx: Float, contentDy: Float): EditState {
        // Scroll accumulates across calls, and the returned EditState carries the current scroll,
        // scale and rotate.
        scrollX += dx
        scrollY += dy
        return EditState(scrollX, scrollY, scale, rotate)
    }

    fun drawImage(canvas: Canvas) {
        val bmp = image ?: return
        // A null source rect takes the whole bitmap and stretches it into imageRect.
        canvas.drawBitmap(bmp, null, imageRect, paint)
    }

    /** 按各贴图在画布上的位置、缩放和旋转画出其内容（不含边框和按钮） */
    fun drawStickers(canvas: Canvas) {
        for (sticker in stickers) {
            val content = sticker.contentView
            canvas.save()
            // Applies the sticker's position in the parent, then its view matrix (translation,
            // scale, rotation), then the content's offset inside the sticker, so the content lands
            // where it appears on screen. The border and icons come from the sticker's
            // dispatchDraw and are not drawn here.
            canvas.translate(sticker.left.toFloat(), sticker.top.toFloat())
            canvas.concat(sticker.matrix)
            canvas.translate(content.left.toFloat(), content.top.toFloat())
            content.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Copies the caller's entries into the internal list, replacing all current stickers.
     */
    fun setStickers(list: MutableList<StickerView>) {
        stickers.clear()
        stickers.addAll(list)
    }

    fun addSticker(sticker: StickerView?) {
        if (sticker == null) return
        // A sticker already in the list is not added twice, but it still receives focus.
        if (!stickers.contains(sticker)) {
            stickers.add(sticker)
        }
        focusSticker(sticker)
    }

    fun removeSticker(sticker: StickerView) {
        stickers.remove(sticker)
    }

    /** 只有获得焦点的贴图处于编辑状态 */
    fun focusSticker(sticker: StickerView) {
        for (other in stickers) {
            // Compares by identity, so only the exact given instance keeps its editing state.
            if (other !== sticker) {
                other.finishEditing()
            }
        }
        sticker.show()
    }

    fun onStickerClick(sticker: StickerView?) {
        if (sticker != null) {
            focusSticker(sticker)
        }
    }
}
