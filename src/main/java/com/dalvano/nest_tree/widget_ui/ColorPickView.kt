/*
 * A saturation/value picker for one fixed hue. It fills a rounded rectangle with a vertical
 * white-to-black gradient multiplied by a horizontal white-to-hue gradient, then draws a ring at
 * the current saturation/value. onMeasure stores the size without padding. onLayout turns that
 * size into the content and touch rectangles, so both must run before any draw or touch. Touch and
 * trackball input change only saturation and value. The hue comes from setColor, and each change
 * is reported to the listener as an ARGB color.
 */
package com.dalvano.nest_tree.widget_ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import com.dalvano.nest_tree.lib_base.utils.CommonUtils

/**
 * @describe ："饱和度/亮度" 视图
 */
class ColorPickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * The measured size minus padding, written in onMeasure. onLayout reads it to size contentRect
     * and moveRect.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Declared lateinit and first assigned in onLayout, so drawing or touch mapping before the
     * first layout throws.
     */
    private lateinit var contentRect: RectF // 内容区域
    /**
     * Uses the same 20dp horizontal inset as contentRect but covers the full height, so a press in
     * the 10dp bands above or below the gradient still counts.
     */
    private lateinit var moveRect: RectF // 触摸范围

    private var indicatorPoint: Point? = null // HSB指示器位置
    private lateinit var horizontalShader: LinearGradient // 水平渐变（白到黑）
    private var spareShader: Shader? = null
    /**
     * Cached by createSvShader and set back to null in onLayout, because its coordinates depend on
     * contentRect.
     */
    private var valueShader: Shader? = null // 明度（白到黑）
    /**
     * Changed only by setColor; touch and trackball input never move it.
     */
    private var hue = 360F // HSB值
    private var saturation = 0f
    private var value = 0f

    private var colorListener: OnColorChangedListener? = null
    /**
     * Non-null only between ACTION_DOWN and ACTION_UP; updateColorFromTouch refuses to act while
     * it is null.
     */
    private var touchDownPoint: Point? = null
    private var indicatorHidden = false

    private var pivotX = 0f
    private var pivotY = 0f

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only successful lookups are stored, so an id with no match is searched again on every call.
     */
    fun findCachedView(targetViewId: Int): View? {
        var view = viewCache[targetViewId]
        if (view == null) {
            view = findViewById<View>(targetViewId)
            if (view != null) {
                viewCache[targetViewId] = view
            }
        }
        return view
    }

    interface OnColorChangedListener {
        fun onColorChanged(color: Int, isInside: Boolean)
    }

    private var fillPaint: Paint? = null // 填充：渐变色
    private var strokePaint: Paint? = null

    /**
     * Sets up a software layer and a 1dp white anti-aliased ring paint for the indicator.
     */
    init {
        // 使用软件绘制图层，并创建画笔
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        fillPaint = Paint()
        strokePaint = Paint()
        strokePaint!!.isAntiAlias = true
        strokePaint!!.color = Color.parseColor("#ffffff")
        strokePaint!!.strokeWidth = CommonUtils.dpToPxFloat(1f)
        strokePaint!!.style = Paint.Style.STROKE
    }

    @SuppressLint("DrawAllocation")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A new ComposeShader is built each frame, so a hue changed by setColor shows on the next
        // invalidate.
        val shader = createSvShader()
        fillPaint!!.shader = shader
        canvas.drawRoundRect(contentRect, CommonUtils.dpToPxFloat(6f), CommonUtils.dpToPxFloat(6f), fillPaint!!)
        if (!indicatorHidden) {
            // Recomputed from saturation and value on every draw, so it always tracks the latest
            // state.
            indicatorPoint = saturationValueToPoint(saturation, value)
            canvas.drawCircle(indicatorPoint!!.x.toFloat(), indicatorPoint!!.y.toFloat(), CommonUtils.dpToPxFloat(8f), strokePaint!!)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun drawHorizontalBar(canvas: Canvas) {
        horizontalShader = LinearGradient(0f, 0f, viewWidth.toFloat(), 0f, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP)
        fillPaint!!.setShader(horizontalShader)
        canvas.drawRoundRect(RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()), CommonUtils.dpToPxFloat(8f), CommonUtils.dpToPxFloat(8f), fillPaint!!)
    }

    private fun createSvShader(): ComposeShader {
        // Built from contentRect on the first draw after each layout and reused afterwards; only the hue gradient is
        // rebuilt each frame.
        if (valueShader == null) {
            valueShader = LinearGradient(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP)
        }
        // Full saturation and full brightness for the current hue, used at the right edge of the
        // horizontal gradient.
        val hueColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        val hueShader: Shader = LinearGradient(contentRect.left, contentRect.top, contentRect.right, contentRect.top, Color.WHITE, hueColor, Shader.TileMode.CLAMP)
        // MULTIPLY of white→black (vertical) and white→hue (horizontal) gives white top-left, the
        // pure hue top-right and black along the bottom.
        return ComposeShader(valueShader!!, hueShader, PorterDuff.Mode.MULTIPLY)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Insets the gradient by 20dp left and right and 10dp top and bottom.
        contentRect = RectF(CommonUtils.dpToPxFloat(20f), CommonUtils.dpToPxFloat(10f), viewWidth - CommonUtils.dpToPxFloat(20f), viewHeight - CommonUtils.dpToPxFloat(10f))
        // Forces createSvShader to rebuild the value gradient against the new rectangle on the
        // next draw.
        valueShader = null
        pivotX = contentRect.centerX()
        pivotY = contentRect.centerY()
        moveRect = RectF(CommonUtils.dpToPxFloat(20f), 0F, viewWidth - CommonUtils.dpToPxFloat(20f), viewHeight.toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes as they are, whatever the measure mode.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        viewWidth = width - paddingLeft - paddingRight
        viewHeight = height - paddingTop - paddingBottom
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        pivotX = event.x
        pivotY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //记录起始点
                touchDownPoint = Point(event.x.toInt(), event.y.toInt())
                result = updateColorFromTouch(event)
            }

            // touchDownPoint is cleared before the update, so updateColorFromTouch returns false
            // here and the listener gets isInside=false with the last color.
            MotionEvent.ACTION_UP -> {
                //结束时清除起始点
                touchDownPoint = null
                result = updateColorFromTouch(event)
            }

            MotionEvent.ACTION_MOVE -> {
                //移动时更新颜色
                result = updateColorFromTouch(event)
            }
        }
        if (result) {
            colorListener?.onColorChanged(Color.HSVToColor(floatArrayOf(hue, saturation, value)), result)
            invalidate()
            return true
        }
        colorListener?.onColorChanged(Color.HSVToColor(floatArrayOf(hue, saturation, value)), result)
        return super.onTouchEvent(event)
    }

    override fun onTrackballEvent(event: MotionEvent): Boolean {
        // Trackball deltas are divided by 50, so a move of x=10 raises saturation by 0.2 before
        // clamping to 0..1.
        val scaleFactor = 50f
        val x = event.x
        val y = event.y
        var result = false
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                var newSaturation = saturation + x / scaleFactor
                // Y is subtracted because value grows upward, matching the top-white layout of the
                // gradient.
                var newValue = value - y / scaleFactor
                if (newSaturation < 0) {
                    newSaturation = 0f
                } else if (newSaturation > 1) {
                    newSaturation = 1f
                }
                if (newValue < 0) {
                    newValue = 0f
                } else if (newValue > 1) {
                    newValue = 1f
                }
                saturation = newSaturation
                value = newValue
                result = true
            }
        }
        if (result) {
            colorListener?.onColorChanged(Color.HSVToColor(floatArrayOf(hue, saturation, value)), result)
            invalidate()
            return true
        }
        return super.onTrackballEvent(event)
    }

    /**
     * Acceptance depends on where the press began (inside moveRect), not on the current pointer.
     * The current pointer is clamped later, so dragging outside pins saturation or value at 0 or
     * 1.
     */
    private fun updateColorFromTouch(event: MotionEvent): Boolean {
        if (touchDownPoint == null) {
            return false
        }
        var insideColorRect: Boolean
        val x = touchDownPoint!!.x
        val y = touchDownPoint!!.y
        insideColorRect = moveRect.contains(x.toFloat(), y.toFloat())
        if (insideColorRect) {
            val result: FloatArray = pointToSaturationValue(event.x, event.y)
            saturation = result[0]
            value = result[1]
            insideColorRect = true
        }
        return insideColorRect
    }

    /**
     * Both edges are inclusive, so x equal to left or right counts as inside.
     */
    private fun isXInRect(x: Float): Boolean {
        return if (contentRect.left > x) false else contentRect.right >= x
    }

    private fun isYInRect(y: Float): Boolean {
        return if (contentRect.top > y) false else contentRect.bottom >= y
    }

    private fun pointToSaturationValue(x: Float, y: Float): FloatArray {
        val saturation: Float
        val value: Float
        val width: Float = contentRect.width()
        val height: Float = contentRect.height()
        // Clamps the pointer into contentRect, giving an offset from 0 to width.
        val x2 = when {
            x < contentRect.left -> {
                0f
            }

            x > contentRect.right -> {
                width
            }

            else -> {
                x - contentRect.left
            }
        }

        val y2 = when {
            y < contentRect.top -> {
                0f
            }

            y > contentRect.bottom -> {
                height
            }

            else -> {
                y - contentRect.top
            }
        }
        // Example: with left=20, top=10, width=200 and height=100, the point (120, 35) gives
        // x2=100 and saturation=0.5. It also gives y2=25 and value=1-0.25=0.75.
        saturation = 1f / width * x2
        value = 1f - 1f / height * y2
        return floatArrayOf(saturation, value)
    }

    private fun saturationValueToPoint(saturation: Float, value: Float): Point {
        val height: Float = contentRect.height()
        val width: Float = contentRect.width()
        val point = Point()
        // This is the inverse of pointToSaturationValue. (0.5, 0.75) maps back to (120, 35) with
        // the same rectangle, truncated to whole pixels.
        point.x = (width * saturation + contentRect.left).toInt()
        point.y = (height * (1 - value) + contentRect.top).toInt()
        return point
    }

    /**
     * Recomputed from hue, saturation and value on each read, so it follows the last input without
     * a stored color.
     */
    val color: Int
        get() {
            return Color.HSVToColor(floatArrayOf(hue, saturation, value))
        }

    fun setOnColorChangedListener(listener: OnColorChangedListener) {
        colorListener = listener
    }

    /**
     * Never notifies the listener.
     */
    fun setColor(color: Int, isShowPoint: Boolean) {
        setColor(color, false, isShowPoint)
    }

    fun setColor(color: Int, callback: Boolean, isShowPoint: Boolean) {
        // The flag is stored as given into indicatorHidden, so passing true hides the ring.
        indicatorHidden = isShowPoint
        val colors = FloatArray(3)
        // colorToHSV drops alpha, so a translucent input comes back opaque from color and from the
        // callback.
        Color.colorToHSV(color, colors)
        hue = colors[0]
        saturation = colors[1]
        value = colors[2]
        // The callback always reports isInside=true, whatever the new saturation or value.
        if (callback && colorListener != null) {
            colorListener!!.onColorChanged(Color.HSVToColor(floatArrayOf(hue, saturation, value)), true)
        }
        invalidate()
    }
}
