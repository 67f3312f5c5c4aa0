package com.dalvano.nest_tree.lib_base.utils

import android.content.res.Resources

/**
 * 功能描述: 与 Context 无关的尺寸换算（按系统屏幕密度）
 */
object CommonUtils {

    /**
     * dp 转 px，四舍五入为整数
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dpToPxFloat(dp))

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    /**
     * dp 转 px，不取整
     */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
