package com.dalvano.nest_tree.lib_base.utils

import android.content.Context

/**
 * 功能描述: 尺寸换算
 */
object PixelUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
