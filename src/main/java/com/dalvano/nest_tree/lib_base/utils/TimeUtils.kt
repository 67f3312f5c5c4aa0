/*
 * Counts the days between two dates, parsed in the default time zone.
 */
package com.dalvano.nest_tree.lib_base.utils

import java.text.SimpleDateFormat

/**
 * 功能描述: 日期相隔的天数；日期为 yyyy-MM-d（其后的时刻不计）
 */
object TimeUtils {

    @JvmStatic
    fun daysBetween(start: String?, end: String?): Long {
        val format = SimpleDateFormat("yyyy-MM-d")
        // Rounding absorbs daylight-saving hours, so a 23-hour gap gives 1; unparseable input
        // throws ParseException.
        return Math.round((format.parse(end).time - format.parse(start).time) / 86400000.0)
    }

    @JvmStatic
    fun getDaysBetween(start: String?, end: String?): String = daysBetween(start, end).toString()
}
