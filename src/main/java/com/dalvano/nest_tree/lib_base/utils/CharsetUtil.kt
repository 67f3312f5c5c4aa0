/*
 * Holds shared charset names as string constants.
 */
package com.dalvano.nest_tree.lib_base.utils

/**
 * 字符集工具类
 */
object CharsetUtil {
    const val UTF8_NAME = "UTF-8"

    const val ISO8859_1_NAME = "ISO8859_1"

    const val GBK_NAME = "GBK"
}
