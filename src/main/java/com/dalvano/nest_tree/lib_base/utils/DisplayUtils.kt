/*
 * Converts dp and sp to pixels with the given Context's display metrics and reports the screen
 * width.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context

/**
 * 功能描述: 按 Context 的屏幕密度换算尺寸
 */
object DisplayUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Rounds dp2px; for example, 10 dp at density 2.75 gives 27.5 and then 28.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = Math.round(dp2px(context, dp))

    /**
     * scaledDensity includes the user's font scale.
     */
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float = sp * context.resources.displayMetrics.scaledDensity

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
