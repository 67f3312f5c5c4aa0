package com.dalvano.nest_tree.lib_base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 功能描述: 分段设置文字样式，例如
 * `SpannableStringUtils.with(textView).append("标题").setForegroundColor(color).setFontSize(16, true).create()`
 */
object SpannableStringUtils {

    @JvmStatic
    fun with(textView: TextView): Builder = Builder(textView)

    class Builder(private val textView: TextView) {

        private val builder = SpannableStringBuilder()

        /**
         * 当前段的起点，后面的样式作用于最后追加的一段
         */
        private var start = 0

        fun append(text: CharSequence?): Builder {
            start = builder.length
            builder.append(text ?: "")
            return this
        }

        /**
         * 当前段的文字颜色
         */
        fun setForegroundColor(color: Int): Builder {
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * 当前段的字号
         * @param dip 为 true 时单位是 dp，否则是 px
         */
        fun setFontSize(size: Int, dip: Boolean): Builder {
            builder.setSpan(AbsoluteSizeSpan(size, dip), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * 设置到 TextView
         */
        fun create(): SpannableStringBuilder {
            textView.text = builder
            return builder
        }
    }
}
