/*
 * Declares the single callback through which a chosen date range is handed over as a CalendarBean.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.impl;

import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;

/**
 * 选定日期区间的回调：bean 的 startDate、endDate 为区间
 */
public interface CalendarListener {
    void onDateSelected(CalendarBean bean);
}
