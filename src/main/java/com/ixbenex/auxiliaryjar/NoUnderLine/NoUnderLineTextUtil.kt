/*
 * Turns chosen parts of a string into tappable spans drawn in one color without underline. Each
 * span reports its own PairEntity to the listener, and the TextView is set up to respond to taps.
 */
package com.ixbenex.auxiliaryjar.NoUnderLine

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * 文字中的几段设为可点击（无下划线、指定颜色），点击回调 I_ClickableSpan
 */
object NoUnderLineTextUtil {

    /**
     * @param listener 点击回调
     * @param textView 显示的控件
     * @param text     全部文字
     * @param color    可点击文字的颜色
     * @param pairs    可点击的文字及标记
     */
    @JvmStatic
    fun setClickableText(
        listener: I_ClickableSpan,
        textView: TextView,
        text: String,
        color: Int,
        vararg pairs: PairEntity
    ) {
        val spannable = SpannableString(text)
        for (pair in pairs) {
            // Only the first occurrence gets a span: in "A or A" with pair text "A", just index 0
            // to 1. Text that isn't found is skipped.
            val start = text.indexOf(pair.text)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onPolicyClick(pair)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, start + pair.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Without this movement method the spans draw but receive no taps; the transparent
        // highlight hides the press tint.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
