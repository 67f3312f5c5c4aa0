/*
 * Converts between dp and px with the display density of the given Context and reports the screen
 * size in pixels.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context

/**
 * 功能描述: 尺寸换算
 */
object PixelUtils {

    /**
     * Adding 0.5 before truncating rounds positive values; for example, 1.5 dp at density 3 gives
     * 4.5, then 5.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    /** 屏幕宽度（px） */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** 屏幕高度（px） */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
