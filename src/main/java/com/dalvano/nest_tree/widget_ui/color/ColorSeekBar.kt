/*
 * A hue slider that draws a horizontal rainbow bar with a ring thumb and maps each touch's x
 * position on the bar to a hue from 0 to 360. onSizeChanged sets the bar geometry and gradient,
 * and both onDraw and onTouchEvent depend on them. Before the first size change the bar has zero
 * width, so touches are ignored.
 */
package com.dalvano.nest_tree.widget_ui.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalvano.nest_tree.widget_ui.color.listener.OnStopTrackingListener
import com.dalvano.nest_tree.widget_ui.color.listener.OnValueChangeListener

/**
 * 色相条：横向画出 0～360 度的色相，拖动滑块时把所在位置的色相（rangeValue，0～360）交给监听
 */
class ColorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val barRect = RectF()
    private var valueChangeListener: OnValueChangeListener? = null
    private var stopTrackingListener: OnStopTrackingListener? = null

    /** 当前色相，0～360 */
    var rangeValue = 0f
        private set

    fun setOnValueChangeListener(listener: OnValueChangeListener?) {
        valueChangeListener = listener
    }

    fun setOnStopTrackingListener(listener: OnStopTrackingListener?) {
        stopTrackingListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val radius = h / 2f
        // The bar ends are inset by half the view height so the thumb fits at 0 and at 360. The
        // bar fills the middle third vertically. For example, w=300 and h=30 with no padding give
        // x 15..285 and y 10..20.
        barRect.set(paddingLeft + radius, h / 3f, w - paddingRight - radius, h * 2 / 3f)
        // There are seven stops at 0, 60, ..., 360 degrees, spaced evenly because positions are
        // null, so the bar starts and ends on red.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        barPaint.shader = LinearGradient(barRect.left, 0f, barRect.right, 0f, hues, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(barRect, barRect.height() / 2, barRect.height() / 2, barPaint)
        val x = barRect.left + barRect.width() * rangeValue / 360f
        // The thumb radius is half the height minus the stroke width, which keeps the ring inside
        // the view.
        canvas.drawCircle(x, height / 2f, height / 2f - thumbPaint.strokeWidth, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The width is zero before layout, and this check also guards the division below.
        if (barRect.width() <= 0) return false
        val x = event.x.coerceIn(barRect.left, barRect.right)
        // With the bar above, a touch at x=150 gives (150-15)/270*360 = 180, and touches past
        // either end clamp to 0 or 360.
        rangeValue = (x - barRect.left) / barRect.width() * 360f
        invalidate()
        // Every event moves and redraws the thumb. Only down, move, up and cancel notify the value
        // listener, and only up or cancel ends tracking.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> valueChangeListener?.onValueChange(rangeValue)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                valueChangeListener?.onValueChange(rangeValue)
                stopTrackingListener?.onStopTracking(rangeValue)
            }
        }
        return true
    }
}
