/*
 * Draws its stickers in list order, then draws an outline and a red delete dot at the mapped
 * top-left corner of the sticker in handlingSticker. All touch handling applies to that one
 * sticker. A press that misses it, or lands on the delete dot of another visible sibling
 * StickerView, is declined, so the event goes to the views beneath. After a press, one finger
 * drags once past the slop, and two fingers scale and rotate the sticker around its center. A
 * release that was neither a drag nor a pinch becomes a delete on the dot or a click. Moves change
 * nothing until setHandling(true) has been called.
 */
package com.dalvano.nest_tree.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo

/**
 * 贴纸图层：一个图层放一个贴纸，单指拖动，双指缩放旋转，点击选中，选中时左上角的删除按钮删除贴纸
 * 触点不在贴纸上、或在别的图层的删除按钮上时不消费事件，交给下面的图层
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 贴纸操作回调
     */
    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerDragStarted(sticker: Sticker)
    }

    /**
     * List order is paint order, so a later sticker covers earlier ones.
     */
    private val stickers: MutableList<Sticker> = mutableListOf()

    /**
     * This is the only sticker that touches act on and the only one outlined; while it is null,
     * onTouchEvent declines every event.
     */
    private var handlingSticker: Sticker? = null

    private var listener: OnStickerOperationListener? = null

    private var stickerPartsUrl: String? = null

    /**
     * While false, move events are consumed, but neither a drag nor a pinch changes the matrix.
     */
    private var isHandling = false

    private var showBorder = false

    private var showIcons = false

    /**
     * The delete dot is drawn with this radius, and presses count within 1.5 times it, which is
     * 15dp.
     */
    private val iconRadius = dp(10f)

    /**
     * A finger must move more than this distance from its press point before a drag starts, which
     * is 12 pixels on a screen of density 3.
     */
    private val touchSlop = dp(4f)

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(1f)
    }

    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
    }

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    private var zooming = false
    /**
     * Set when a pinch ends, so the final release is not taken as a tap or a delete.
     */
    private var zoomed = false
    private var lastDistance = 0f
    private var lastAngle = 0f

    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {
        this.listener = listener
    }

    fun setStickerPartsUrl(url: String?) {
        stickerPartsUrl = url
    }

    fun getStickerPartsUrl(): String? = stickerPartsUrl

    /**
     * 添加贴纸；图层信息里保存过位置（缩放大于 0）时按信息摆放，否则放在图层中央
     * @param selected 添加后是否为选中状态
     */
    fun addSticker(sticker: Sticker, info: JsonInfo, selected: Boolean) {
        // The saved center is a fraction of the saved view size. With a 1080×1920 view, a 200×100
        // sticker and a center of 0.5, 0.25, the sticker is scaled and rotated about its local
        // center (100,50), then moved by (440,430), which puts that center at (540,480).
        val viewWidth = info.sticker_view_width.toFloat()
        val viewHeight = info.sticker_view_height.toFloat()
        // Reset first so that re-adding a sticker does not stack onto its old transform.
        sticker.matrix.reset()
        if (info.sticker_scale > 0f) {
            sticker.matrix.postScale(info.sticker_scale, info.sticker_scale, sticker.width / 2f, sticker.height / 2f)
            sticker.matrix.postRotate(info.sticker_center_point_rotate, sticker.width / 2f, sticker.height / 2f)
            sticker.matrix.postTranslate(
                info.sticker_center_point_x * viewWidth - sticker.width / 2f,
                info.sticker_center_point_y * viewHeight - sticker.height / 2f
            )
        } else {
            // Without a saved scale the sticker is centered: the same sticker in a 1080×1920 view
            // moves to (440,910).
            sticker.matrix.postTranslate((viewWidth - sticker.width) / 2f, (viewHeight - sticker.height) / 2f)
        }
        stickers.add(sticker)
        // The new sticker becomes the handled one even when selected is false; only the outline
        // and the dot depend on selected.
        handlingSticker = sticker
        showBorder = selected
        showIcons = selected
        listener?.onStickerAdded(sticker)
        invalidate()
    }

    /**
     * 设置当前操作的贴纸
     */
    fun setSticker(sticker: Sticker) {
        // Adds the sticker at most once, and does not redraw or notify the listener.
        if (!stickers.contains(sticker)) stickers.add(sticker)
        handlingSticker = sticker
    }

    fun getSticker(): Sticker? = handlingSticker

    /**
     * 贴纸内容（字体、文字）变化后更新
     */
    fun updateSticker(sticker: Sticker) {
        if (sticker is TextSticker) sticker.refreshText()
        setSticker(sticker)
        invalidate()
    }

    fun setHandling(handling: Boolean) {
        isHandling = handling
    }

    fun setShowBorder(show: Boolean) {
        // Neither setter redraws; call refresh afterwards to show the change.
        showBorder = show
    }

    fun setShowIcons(show: Boolean) {
        showIcons = show
    }

    fun refresh() {
        invalidate()
    }

    fun refreshStickers() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (sticker in stickers) {
            sticker.draw(canvas)
        }
        val sticker = handlingSticker ?: return
        if (showBorder) {
            canvas.save()
            // Drawing in the sticker's local space makes the outline rotate with the sticker, and
            // its stroke width scales too.
            canvas.concat(sticker.matrix)
            canvas.drawRect(0f, 0f, sticker.width.toFloat(), sticker.height.toFloat(), borderPaint)
            canvas.restore()
        }
        if (showIcons) {
            val corner = deleteIconPoint(sticker)
            canvas.drawCircle(corner.x, corner.y, iconRadius, iconPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val sticker = handlingSticker ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The view's own dot is tested first because its circle reaches outside the
                // sticker's box; declining ACTION_DOWN means this view gets no later events of
                // that gesture.
                val onIcon = showIcons && isOnDeleteIcon(sticker, event.x, event.y)
                if (!onIcon && (!sticker.contains(event.x, event.y) || isOnOtherLayersIcon(event.x, event.y))) return false
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                dragging = false
                zooming = false
                zoomed = false
                listener?.onStickerTouchedDown(sticker)
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the second finger starts a pinch; a third finger leaves the baseline
                // unchanged.
                if (event.pointerCount == 2) {
                    zooming = true
                    lastDistance = distance(event)
                    lastAngle = angle(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isHandling) return true
                if (zooming && event.pointerCount >= 2) {
                    val center = sticker.getMappedCenterPoint()
                    val newDistance = distance(event)
                    val newAngle = angle(event)
                    // Scale is the ratio of finger spacing: going from 100 to 150 pixels scales by
                    // 1.5 about the current mapped center, and the guard skips this when the
                    // fingers coincided.
                    if (lastDistance > 0f) {
                        val scale = newDistance / lastDistance
                        sticker.matrix.postScale(scale, scale, center.x, center.y)
                    }
                    // Rotation is the change in the fingers' angle, so going from 10° to 25°
                    // rotates by 15°.
                    sticker.matrix.postRotate(newAngle - lastAngle, center.x, center.y)
                    lastDistance = newDistance
                    lastAngle = newAngle
                    invalidate()
                } else if (!zooming) {
                    // lastX and lastY follow every move, so movement within the slop is never
                    // applied to the sticker.
                    if (!dragging && Math.hypot((event.x - downX).toDouble(), (event.y - downY).toDouble()) > touchSlop) {
                        dragging = true
                        listener?.onStickerDragStarted(sticker)
                    }
                    if (dragging) {
                        sticker.matrix.postTranslate(event.x - lastX, event.y - lastY)
                        invalidate()
                    }
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the finger being lifted, so going from two fingers
                // to one ends the pinch.
                if (zooming && event.pointerCount <= 2) {
                    zooming = false
                    zoomed = true
                    listener?.onStickerZoomFinished(sticker)
                }
                // Drag deltas continue from the finger still down: if index 0 lifts, the position
                // comes from index 1, and otherwise from index 0.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_UP -> {
                // Checked in this order: a drag, a pinch still running, a pinch that already
                // ended, then a release on the dot deletes, and anything else is a click.
                when {
                    dragging -> listener?.onStickerDragFinished(sticker)
                    zooming -> listener?.onStickerZoomFinished(sticker)
                    zoomed -> Unit
                    showIcons && isOnDeleteIcon(sticker, event.x, event.y) -> removeSticker(sticker)
                    else -> {
                        performClick()
                        listener?.onStickerClicked(sticker)
                    }
                }
                dragging = false
                zooming = false
                zoomed = false
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * 删除贴纸并回调
     */
    fun removeSticker(sticker: Sticker) {
        stickers.remove(sticker)
        // The handled sticker falls back to the last one left, or to null when the list is empty.
        if (handlingSticker === sticker) handlingSticker = stickers.lastOrNull()
        invalidate()
        listener?.onStickerDeleted(sticker)
    }

    /**
     * 点是否落在同一容器里别的图层（选中的、下面的）的删除按钮上：那样把触摸让给它
     */
    private fun isOnOtherLayersIcon(x: Float, y: Float): Boolean {
        val container = parent as? ViewGroup ?: return false
        // A point in this view becomes one in the sibling by adding this view's left and top and
        // subtracting the sibling's: x of 150 with lefts of 0 and 100 gives 50.
        return (0 until container.childCount).map { container.getChildAt(it) }.any { other ->
            other is StickerView && other !== this && other.visibility == VISIBLE && other.showIcons &&
                other.handlingSticker?.let { other.isOnDeleteIcon(it, x + left - other.left, y + top - other.top) } == true
        }
    }

    private fun deleteIconPoint(sticker: Sticker): PointF {
        val point = floatArrayOf(0f, 0f)
        sticker.matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    private fun isOnDeleteIcon(sticker: Sticker, x: Float, y: Float): Boolean {
        val corner = deleteIconPoint(sticker)
        return Math.hypot((x - corner.x).toDouble(), (y - corner.y).toDouble()) <= iconRadius * 1.5
    }

    private fun distance(event: MotionEvent): Float {
        return Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
    }

    private fun angle(event: MotionEvent): Float {
        return Math.toDegrees(Math.atan2((event.getY(0) - event.getY(1)).toDouble(), (event.getX(0) - event.getX(1)).toDouble())).toFloat()
    }

    private fun dp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }
}
