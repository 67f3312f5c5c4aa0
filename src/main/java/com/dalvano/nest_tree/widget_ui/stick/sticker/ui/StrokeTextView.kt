/*
 * Draws outlined text by pairing this view with a second AppCompatTextView, borderText, that is
 * never added to the view tree and is built from the same constructor arguments. Text, size,
 * gravity, typefaces, layout bounds and layout params are copied onto borderText as they change,
 * so both views lay out the same glyphs in the same place. In onDraw, borderText's paint is
 * switched to a stroke of the chosen width and colour and drawn first when stroke mode is on, and
 * then the normal filled text is drawn over it. The stroke setters request a redraw, while stroke
 * mode is only read at the next draw.
 */
package com.dalvano.nest_tree.widget_ui.stick.sticker.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.lib_base.utils.DisplayUtils

class StrokeTextView : AppCompatTextView {
    /**
     * This view is measured, laid out and drawn by hand from this view's callbacks. It is still
     * null while the superclass constructor runs.
     */
    var borderText: AppCompatTextView? = null
    private var maintPaint: TextPaint? = null
    /**
     * Stroke mode is off by default, so no outline is drawn until setStrokeMode(true) is called.
     */
    private var flag = false
    private var strokePaint_w: Float = DisplayUtils.dp2px(context, 4f).toFloat()
    private var strokePaint_cor = Color.parseColor("#FA7268")

    /**
     * Each constructor passes its own arguments to borderText so both views start from the same
     * attributes, then copies gravity and the pixel text size.
     */
    constructor(context: Context?) : super(context!!) {
        borderText = AppCompatTextView(context)
        setAdpBord()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        borderText = AppCompatTextView(context, attrs)
        setAdpBord()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
            context!!, attrs, defStyle
    ) {
        borderText = AppCompatTextView(context, attrs, defStyle)
        setAdpBord()
    }

    // 描边文字与本体保持相同的对齐方式，并使用相同字号
    fun setAdpBord() {
        borderText!!.gravity = gravity
        borderText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun onDraw(canvas: Canvas) {
        // 描边文字的paint
        maintPaint = borderText!!.paint
        maintPaint!!.strokeWidth = strokePaint_w
        maintPaint!!.style = Paint.Style.STROKE
        borderText!!.setTextColor(strokePaint_cor)
        // The order matters: the stroke is drawn before super.onDraw so the filled text covers the
        // inner half of the outline.
        if (flag) borderText!!.draw(canvas) // 绘制文字
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText!!.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Text is synced here as well as in onTextChanged, which catches any text set before
        // borderText existed.
        val mSpan = borderText!!.text
        if (mSpan == null || mSpan != text) {
            borderText!!.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is copied after super.onMeasure, and borderText is measured with the same
        // specs, so its line breaks match those of the filled text.
        borderText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        borderText!!.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // This check is needed because the superclass constructor can set text before Kotlin
        // initializes this class's properties.
        if (borderText != null) {
            val mFeed = borderText!!.text
            if (mFeed == null || mFeed != text) {
                borderText!!.text = this.text
                postInvalidate()
            }
        }
    }

    fun setStrokeWidth(width: Float) {
        strokePaint_w = width
        postInvalidate()
    }

    fun setStrokeColor(color: Int) {
        strokePaint_cor = color
        postInvalidate()
    }

    /**
     * This setter does not invalidate, so the new mode appears on the next draw.
     */
    fun setStrokeMode(isFlag: Boolean) {
        flag = isFlag
    }

    // 空实现
    fun setBackgroundAlphaPercent( i: Int) {
    }

    /**
     * The alpha is expected already scaled to 0..255, and the current RGB is kept by masking and
     * shifting each channel out of the ARGB int. For example, 0x80112233 gives red 0x11, green
     * 0x22 and blue 0x33, and an alpha of 127.9 truncates to 127.
     */
    fun setAlphaPercent(alpha: Float) {
        val oldColor = currentTextColor
        val red = oldColor and 0x00FF0000 shr 16
        val green = oldColor and 0x0000FF00 shr 8
        val blue = oldColor and 0x000000FF
        val newColor = Color.argb(alpha.toInt(), red, green, blue)
        setTextColor(newColor)
    }

    private var mDeperote = 0
    fun setDegrees(degrees: Int) {
        mDeperote = degrees
        postInvalidate()
    }

    fun setRecoveryTextStyle() {
        // After the first call, typeface already holds the new face, so borderText receives that
        // same face with the same style.
        setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        borderText!!.setTypeface(typeface, Typeface.NORMAL)
        postInvalidate()
    }

    fun setFontTextStyleBold() {
        setTypeface(typeface, Typeface.BOLD)
        borderText!!.setTypeface(typeface, Typeface.BOLD)
        postInvalidate()
    }

    fun setFontTextStyleItalic() {
        setTypeface(typeface, Typeface.ITALIC)
        borderText!!.setTypeface(typeface, Typeface.ITALIC)
        postInvalidate()
    }

    fun setStyleItaliBold() {
        setTypeface(typeface, Typeface.BOLD_ITALIC)
        borderText!!.setTypeface(typeface, Typeface.BOLD_ITALIC)
        postInvalidate()
    }

    fun setTypeFace(font: Typeface) {
        setTypeface(font)
        borderText!!.setTypeface(font)
        postInvalidate()
    }

    /**
     * The params are mirrored so that borderText gets the same size constraints as this view.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText!!.layoutParams = params
    }

}
