/*
 * An ImageView whose height is derived from its measured width by a fixed ratio, currently 1, so
 * it is always measured square.
 */
package com.dalvano.nest_tree.widget_ui.nine

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按宽高比显示的图片：高度随宽度计算（默认 1:1，宫格中的方形图片）
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** 高度与宽度之比 */
    private val ratio = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // The parent's height constraint is overridden and the result is truncated. For example,
        // width 333 at a ratio of 0.75 would give 249.
        setMeasuredDimension(width, (width * ratio).toInt())
    }
}
