/*
 * Draws one line of text in a box sized from the paint. Width is the measured text width and
 * height the ascent-to-descent line height, each at least 1 pixel, plus padding on both sides. The
 * box changes only in refreshText, so after setTypeface it follows once refreshText runs, as
 * StickerView.updateSticker does.
 */
package com.dalvano.nest_tree.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue

/**
 * 文字贴纸
 */
class TextSticker(context: Context) : Sticker() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 24f, context.resources.displayMetrics
        )
    }

    private val textBounds = Rect()

    private val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
    ).toInt()

    var text: String = ""
        private set

    override var width: Int = 0
        private set

    override var height: Int = 0
        private set

    fun setText(text: String?): TextSticker {
        this.text = text ?: ""
        refreshText()
        return this
    }

    fun setTextColor(color: Int): TextSticker {
        paint.color = color
        return this
    }

    fun getTextColor(): Int = paint.color

    fun setTypeface(typeface: Typeface?): TextSticker {
        paint.typeface = typeface
        return this
    }

    /**
     * 文字或字体改变后重新计算大小，中心不动
     */
    fun refreshText() {
        val oldWidth = width
        val oldHeight = height
        paint.getTextBounds(text, 0, text.length, textBounds)
        width = Math.max(paint.measureText(text).toInt(), 1) + padding * 2
        height = Math.max((paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt(), 1) + padding * 2
        // preTranslate shifts in local space, so the center stays put under any scale or rotation:
        // a width going from 100 to 140 moves the origin by -20, which maps the old center 50 and
        // the new center 70 to the same spot.
        matrix.preTranslate((oldWidth - width) / 2f, (oldHeight - height) / 2f)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        // ascent is negative, so padding minus ascent puts the baseline where the top of the text
        // lands at the padding.
        canvas.drawText(text, padding.toFloat(), padding - paint.fontMetrics.ascent, paint)
        canvas.restore()
    }
}
