package com.dalvano.nest_tree.lib_dialog.double_date.entiy

/**
 * 日历中的一天：day 为 -1 时是每月 1 日前的空格；time 为 yyyy.MM.d，time2 为 yyyy-MM-d；
 * startDate、endDate 为选定的区间
 */
class CalendarBean(
    var day: Int,
    var isToday: Boolean,
    var isFuture: Boolean,
    var time: String,
    var time2: String
) {
    var startDate: String? = null
    var endDate: String? = null
}
