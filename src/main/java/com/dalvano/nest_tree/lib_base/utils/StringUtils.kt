package com.dalvano.nest_tree.lib_base.utils

/**
 * 功能描述: 字符串工具
 */
object StringUtils {

    /**
     * 是否为 null 或空串
     */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.isEmpty()
}
