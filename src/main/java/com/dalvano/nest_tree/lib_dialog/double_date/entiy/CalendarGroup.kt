package com.dalvano.nest_tree.lib_dialog.double_date.entiy

/**
 * 日历中的一个月：标题和当月的日子
 */
class CalendarGroup(var title: String, var calendarBeanList: List<CalendarBean>?)
