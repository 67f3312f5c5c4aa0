/*
 * Builds styled text piece by piece: append starts a new segment, the style setters cover the
 * segment appended last, and create puts the result on the TextView.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 功能描述: 分段设置文字样式（颜色、字号），create() 后显示到 TextView
 */
class SpannableStringUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    /**
     * Start of the segment appended last; each style runs from here to the current end.
     */
    private var start = 0

    /** 追加一段文字，之后的样式作用于这一段 */
    fun append(text: CharSequence): SpannableStringUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpannableStringUtils {
        // Exclusive flags stop later appended text from inheriting the style; several styles may
        // cover the same segment.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * @param size 字号
     * @param dip  true 时单位为 dp，否则为 px
     */
    fun setFontSize(size: Int, dip: Boolean): SpannableStringUtils {
        builder.setSpan(AbsoluteSizeSpan(size, dip), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder {
        textView.text = builder
        return builder
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpannableStringUtils = SpannableStringUtils(textView)
    }
}
