package com.dalvano.nest_tree.lib_base.utils

import java.util.Locale

/**
 * 功能描述: 数值换算
 */
object ConverterUtils {

    /**
     * 毫秒转为 分:秒.毫秒，例如 7250 为 00:07.250
     */
    @JvmStatic
    fun formatTime(ms: Long): String =
        String.format(Locale.CHINESE, "%02d:%02d.%03d", ms / 60000, ms / 1000 % 60, ms % 1000)
}
