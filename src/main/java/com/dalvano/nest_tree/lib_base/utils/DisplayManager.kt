/*
 * Caches the screen's DisplayMetrics and pixel size at init and converts dp values and 1080x1920
 * design-space sizes to real pixels. init must run before dpToPx or any scale method, since they
 * read the cached values with !! and throw otherwise.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.util.DisplayMetrics

object DisplayManager {

    private var metrics: DisplayMetrics? = null
    private var screenWidth: Int? = null
    private var screenHeight: Int? = null
    private var densityDpi: Int? = null

    private const val DESIGN_WIDTH = 1080
    private const val DESIGN_HEIGHT = 1920

    fun dpToPx(dp: Float): Int? {
        // Adds 0.5 before truncating so the result rounds: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (dp * metrics!!.density + 0.5f).toInt()
    }

    fun scaleHeight(height: Int): Int? {
        return scaleHeightDesign(height)
    }

    fun scaleHeightDesign(height: Int): Int? {
        return scaleHeightTo(height, DESIGN_HEIGHT.toFloat())
    }

    fun scaleHeightTo(height: Int, targetHeight: Float): Int? {
        return (height / targetHeight * getScreenHeight()!!).toInt()
    }

    fun scaleWidth(width: Int): Int? {
        return scaleWidthTo(width, DESIGN_WIDTH.toFloat())
    }

    fun scaleWidthTo(width: Int, targetWidth: Float): Int? {
        // Maps design units proportionally: width 540 on a 720-px-wide screen gives 540 / 1080 *
        // 720 = 360.
        return (width / targetWidth * getScreenWidth()!!).toInt()
    }

    fun getScreenHeight(): Int? {
        return screenHeight
    }

    fun getScreenWidth(): Int? {
        return screenWidth
    }

    fun init(context: Context) {
        metrics = context.resources.displayMetrics
        screenWidth = metrics?.widthPixels
        screenHeight = metrics?.heightPixels
        // dots per inch
        densityDpi = metrics?.densityDpi
    }
}
