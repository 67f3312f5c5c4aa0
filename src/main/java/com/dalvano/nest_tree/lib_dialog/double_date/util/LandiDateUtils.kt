/*
 * Date helpers for a month-grid calendar that pass dates as strings in the yyyy.MM.d pattern.
 * getStartDay and getEndDay produce the ends of the range. getCalendarGroups expands a range into
 * whole months, each padded so its first row starts on Sunday. The comparison helpers parse both
 * strings to epoch milliseconds. Every call builds its own SimpleDateFormat, so no formatter
 * instance is shared between calls or threads.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.util

import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 日历的日期工具：日期为 yyyy.MM.d
 */
object LandiDateUtils {
    private const val PATTERN = "yyyy.MM.d"

    /**
     * A null string or one that does not match the pattern makes parse throw, and every comparison
     * below inherits that behaviour.
     */
    private fun parse(date: String?): Long = SimpleDateFormat(PATTERN).parse(date).time

    /** 今天 */
    @JvmStatic
    fun getStartDay(): String = SimpleDateFormat(PATTERN).format(Calendar.getInstance().time)

    /** months 个月后的今天 */
    @JvmStatic
    fun getEndDay(months: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, months)
        return SimpleDateFormat(PATTERN).format(cal.time)
    }

    /** 从 start 所在月到 end 所在月，每月一组；1 日前按星期补空格 */
    @JvmStatic
    fun getCalendarGroups(start: String, end: String): List<CalendarGroup> {
        val today = getStartDay()
        // The calendar is moved to day 1 of the start month, so a start on the 17th still produces
        // that month from its 1st.
        val month = Calendar.getInstance().apply { timeInMillis = parse(start); set(Calendar.DATE, 1) }
        val last = Calendar.getInstance().apply { timeInMillis = parse(end) }
        val groups = ArrayList<CalendarGroup>()
        // Comparing year*12+month lets the loop cross year ends; for example, a December start and
        // a February end give three groups.
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <= last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH)) {
            val beans = ArrayList<CalendarBean>()
            // DAY_OF_WEEK counts from SUNDAY = 1. A month whose 1st is a Wednesday (4) gets three
            // blank beans with day -1 before it.
            repeat(month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { beans.add(CalendarBean(-1, false, false, "", "")) }
            // Days are walked on a clone, so month stays on the 1st until the loop advances it by
            // one month.
            val day = month.clone() as Calendar
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                val time = SimpleDateFormat(PATTERN).format(day.time)
                // isToday compares the formatted strings. isFuture re-parses both strings and is
                // true only for days strictly after today.
                beans.add(CalendarBean(day.get(Calendar.DATE), time == today, isAfter(time, today), time,
                    SimpleDateFormat("yyyy-MM-d").format(day.time)))
                day.add(Calendar.DATE, 1)
            }
            // The month title is formatted from month, which still points at the 1st of the month
            // being built.
            groups.add(CalendarGroup(SimpleDateFormat("yyyy年M月").format(month.time), beans))
            month.add(Calendar.MONTH, 1)
        }
        return groups
    }

    @JvmStatic
    fun isSameDate(date: String?, other: String?): Boolean = parse(date) == parse(other)

    @JvmStatic
    fun isBefore(date: String?, other: String?): Boolean = parse(date) < parse(other)

    @JvmStatic
    fun isAfter(date: String?, other: String?): Boolean = parse(date) > parse(other)
}
