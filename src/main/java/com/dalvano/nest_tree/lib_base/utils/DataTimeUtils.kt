package com.dalvano.nest_tree.lib_base.utils

/**
 * 功能描述: 时间工具
 */
object DataTimeUtils {

    /**
     * 当前时间戳（秒），接口参数 time
     */
    @JvmStatic
    fun getCurrentTime(): String = (System.currentTimeMillis() / 1000).toString()
}
