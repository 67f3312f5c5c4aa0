/*
 * Builds a text sticker on top of StickerView. createContentView inflates a layout that holds a
 * StrokeTextView and an underline view, and most setters below change that text view and then call
 * updateView. Property setters keep their value in a backing field even before the text view
 * exists, but they only apply it to the view when it is present. Some values, such as typeFace,
 * textColorAlpha and frameBackgroundColorAlpha, are caller-supplied values recorded alongside the
 * visual change rather than read back from the view. Text set through setText gets a trailing tab,
 * which textContent trims away again.
 */
package com.dalvano.nest_tree.widget_ui.stick.sticker.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.widget_ui.CustomCropView
import com.dalvano.nest_tree.widget_ui.R

class TextViewSticker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : StickerView(context, attrs, defStyleAttr) {
    private var textView: StrokeTextView? = null
    /**
     * Setting any width, including 0, also turns stroke mode on, so the outline starts being
     * drawn.
     */
    var strokeWidth: Float = 0f
        get(){
            return field
        }
        set(value) {
            field = value
            val tv = textView
            if (tv != null) {
                tv.setStrokeMode(true)
                tv.setStrokeWidth(value)
                updateView()
            }
        }
    var strokeColor: Int = 0
        get() {
            return field
        }
        set(value) {
            field = value
            val tv = textView
            if (tv != null) {
                tv.setStrokeColor(value)
                updateView()
            }
        }

    /**
     * This passes radius 0 with fixed 5px offsets and replaces whatever radius shadowLayer set.
     * The colour is later reused by shadowLayer through tv.shadowColor.
     */
    var shadowColorLayer: Int = 0
        get() {
            return field

        }
        set(value) {
            field = value
            val tv = textView
            if (tv != null) {
                tv.setShadowLayer(0f, 5f, 5f, value)
                updateView()
            }
        }
    /**
     * The colour last applied is kept by reading it back from the view's shadowColor.
     */
    var shadowLayer: Float = 0f
        get() {
            return field
        }
        set(value) {
            field = value
            val tv = textView
            if (tv != null) {
                tv.setShadowLayer(value, 5f, 5f, tv.shadowColor)
                updateView()
            }
        }

    private var textPadding = 0
    var frameBackgroundColor: Int = 0
        get() {
            return field
        }
        set(value) {
            field = value
            val tv = textView
            if (tv != null) {
                tv.setBackgroundColor(value)
                updateView()
            }
        }

    /**
     * The getter reads straight from the view and so needs createContentView to have run, while
     * the setter does nothing when the view is missing.
     */
    var textColor: Int
        get() {
            return textView!!.currentTextColor
        }
        set(value) {
            val tv = textView ?: return
            tv.setTextColor(value)
        }

    private var cropView: CustomCropView? = null

    /**
     * This returns the text view's x and y, which View defines as its left and top plus
     * translation, in the parent's coordinates.
     */
    val centerPointF: PointF
        get() {
            val x = textView!!.x
            val y = textView!!.y
            return PointF(x, y)
        }

    private var pointF = PointF()

    private var matrix: Matrix? = null
    private var baseline = 0


    /**
     * This reads as Color.TRANSPARENT (0) whenever the frame colour is transparent. Otherwise it
     * is the last value stored by setFrameBackgroundColorAlpha, starting at 255.
     */
    var frameBackgroundColorAlpha: Int =255
        get() {
            return if (frameBackgroundColor == Color.TRANSPARENT) {
                Color.TRANSPARENT
            } else {
                field
            }
        }
        private set

    private var scaleX = 0f

    private var scaleY = 0f

    private var textPaint: TextPaint? = null
    private var bounds: RectF? = null

    var typeFace: String=""
        get() {
            return field
        }
        private set

    private lateinit var vLine: View
    private var framePaint: Paint? = null

    fun getTextSize(): Float {
        return textView!!.textSize
    }

    /**
     * The trim removes the tab that setText and the default text append.
     */
    val textContent: String
        get() {
            val tv = textView ?: return ""
            return tv.text.toString().trim()
        }

    /**
     * This value is supplied by the caller through setTextAlpha and starts at 100.
     */
    var textColorAlpha = 100
        private set
    var isBold = false
        get() {
            return field
        }
        private set
    var isItalic = false
        get() {
            return field
        }
        private set
    var isLineVisible = false
        get() {
            return field
        }
        private set


    @SuppressLint("ResourceAsColor")
    override fun createContentView(context: Context?):View? {

        // The layout is inflated with no parent, and the root is returned to StickerView. The text
        // starts as a default prompt plus a tab, at 24sp, left-aligned and serif, with the
        // underline sharing the text colour.
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_sticker_text, null)
        textView = contentView.findViewById(R.id.tvStickerText)
        vLine = contentView.findViewById(R.id.vLine)
        textView!!.text = "请输入文字\t"
        textView!!.setTextColor(ContextCompat.getColor(context!!, R.color.chart_color_d2))
        vLine.setBackgroundColor(ContextCompat.getColor(context, R.color.chart_color_d2))
        textView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        textView!!.gravity = Gravity.LEFT
        setTypeFace(Typeface.SERIF, "")
        return contentView
    }

    override fun onUpdate() {
        super.onUpdate()
    }


    /**
     * The path is only stored in typeFace. The face is set on the view directly and also through
     * StrokeTextView.setTypeFace, so the outline copy gets it too.
     */
    fun setTypeFace(font: Typeface, path: String) {
        typeFace = path
        val tv = textView
        if (tv != null) {
            tv.typeface = font
            tv.setTypeFace(font)
            updateView()
        }
    }

    fun setFontTextStyleBold() {
        isBold = true
        isItalic = false
        val tv = textView
        if (tv != null) {
            // borderText is built from tv.typeface after it has become bold, so both views end up
            // with the bold face.
            tv.typeface = Typeface.create(tv.typeface, Typeface.BOLD)
            tv.borderText!!.typeface = Typeface.create(tv.typeface, Typeface.BOLD)
            updateView()
        }
    }

    fun setFontTextStyleItaliBold() {
        isBold = true
        isItalic = true
        val tv = textView
        if (tv != null) {
            tv.typeface = Typeface.create(tv.typeface, Typeface.BOLD_ITALIC)
            tv.borderText!!.typeface = Typeface.create(tv.typeface, Typeface.BOLD_ITALIC)
            updateView()
        }
    }

    fun setFontTextStyleItalic() {
        // The flags change before the null check, so isItalic and isBold update even without a
        // text view. The style is reset to normal first, and then italic is applied to both views.
        isItalic = true
        isBold = false
        setRecoveryTextStyle()
        val tv = textView
        if (tv != null) {
            tv.setTypeface(tv.typeface, Typeface.ITALIC)
            tv.borderText!!.typeface = Typeface.create(tv.typeface, Typeface.ITALIC)
            updateView()
        }
    }

    fun setRecoveryTextStyle() {
        val tv = textView
        if (tv != null) {
            tv.typeface = Typeface.create(tv.typeface, Typeface.NORMAL)
            tv.borderText!!.typeface = Typeface.create(tv.typeface, Typeface.NORMAL)
            updateView()
        }
    }

    fun setLineVisible(lineVisible: Boolean) {
        isLineVisible = lineVisible
        // The underline colour is synced again with the current text colour every time this is
        // called.
        vLine.setBackgroundColor(textView!!.currentTextColor)
        vLine.visibility = if (lineVisible) View.VISIBLE else View.GONE
        updateView()
    }

    fun setText(content: String) {
        val tv = textView
        if (tv != null) {
            // The trailing tab matches the form of the default text, and textContent trims it off.
            tv.setText("$content\t")
        }
    }

    /**
     * Calls with progress of 0 or less are ignored. progress is a 0..1 fraction scaled onto the
     * background drawable's alpha, so 0.4 gives 102. path is kept only as the reported
     * frameBackgroundColorAlpha.
     */
    fun setFrameBackgroundColorAlpha(progress: Float, path: Int) {
        if (progress > 0) {
            frameBackgroundColorAlpha = path
            val tv = textView
            if (tv != null) {
                tv.background.alpha = (progress * 255).toInt()
                updateView()
            }
        }
    }

    /**
     * alpha is a 0..1 fraction turned into 0..255 for setAlphaPercent; for example, 0.5 gives
     * 127.5, which is truncated there to 127. path is recorded as textColorAlpha even when the
     * text view is missing.
     */
    fun setTextAlpha(alpha: Float, path: Int) {

        textColorAlpha = path
        val tv = textView
        if (tv !=null) {
            tv.setAlphaPercent(alpha*255)
            updateView()
        }
    }

}
