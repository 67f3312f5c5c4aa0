/*
 * Reads trimmed text from an EditText and sets one compound drawable on a TextView; the overload
 * with padding sets the gap and then delegates to the plain one.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.TextView

/**
 * 功能描述: 控件取值、赋值
 */
object AssignmentViewUtils {

    /**
     * 输入框去掉首尾空白后的文字
     */
    @JvmStatic
    fun getTrimmedEditText(editText: EditText): String = editText.text.toString().trim()

    /**
     * 设置 TextView 的图标及图标与文字的间距（像素）
     */
    @JvmStatic
    fun setCompoundDrawable(textView: TextView, drawable: Drawable?, position: Int, padding: Float) {
        // Truncated, so 8.7 px becomes 8.
        textView.compoundDrawablePadding = padding.toInt()
        setCompoundDrawable(textView, drawable, position)
    }

    /**
     * 设置 TextView 的图标
     * @param position 0 左，1 上，2 右，3 下
     */
    @JvmStatic
    fun setCompoundDrawable(textView: TextView, drawable: Drawable?, position: Int) {
        // setCompoundDrawables draws nothing without bounds, so the drawable's own size is used.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val drawables = arrayOfNulls<Drawable>(4)
        // The other three slots stay null, so any drawables already on those sides are removed; a
        // position outside 0 to 3 throws.
        drawables[position] = drawable
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
