/*
 * Shows a bottom dialog with a grouped calendar grid and lets the user pick a start day and an end
 * day, reporting the range through a CalendarListener. initView builds the month groups and wires
 * the adapter once, after which every cell tap goes to onChildClick. startBean and endBean hold
 * the selection state, mirrored into the adapter so it can redraw the highlighted range.
 */
package com.dalvano.nest_tree.lib_dialog.double_date;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDoubleDateDialogBinding;
import com.dalvano.nest_tree.lib_dialog.double_date.ad.DoubleDateAdapter;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup;
import com.dalvano.nest_tree.lib_dialog.double_date.impl.CalendarListener;
import com.dalvano.nest_tree.lib_dialog.double_date.util.LandiDateUtils;
import com.dalvano.nest_tree.widget_ui.ad.BaseViewHolder;
import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter;
import com.dalvano.nest_tree.widget_ui.itemdecoration.GroupedGridLayoutManager;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DoubleDateDialog extends BaseBottomDialog implements GroupedRecyclerViewAdapter.OnChildClickListener {
    private CommonDoubleDateDialogBinding binding;
    private List<CalendarGroup> calendarGroups = new ArrayList<>();
    private DoubleDateAdapter adapter;
    /**
     * Both null means nothing is picked; start set with end null means a start awaits its end;
     * both set means a full range.
     */
    private CalendarBean startBean = null, endBean = null;

    private CalendarListener calendarListener;

    @Override
    public int getLayoutResId() {
        return R.layout.common_double_date_dialog;
    }


    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // Taps are ignored entirely until a listener is set, so the selection state never changes
        // without one.
        if (calendarListener != null) {

            CalendarBean bean = this.adapter.getCalendarBean(groupPosition, childPosition);
            if (!bean.isFuture() && !bean.isToday()) {
                ToastUtils.show("请选择合法的时间区间");
                return;
            }
            // The day count comes back as a string and is parsed; days no more than three after
            // now are rejected with the same toast as past days.
            if (Integer.parseInt(com.dalvano.nest_tree.lib_base.utils.TimeUtils.getDaysBetween(TimeUtils.getNowString(), bean.getTime2())) <= 3) {
                ToastUtils.show("请选择合法的时间区间");
                return;
            }
            if (bean.getDay() != -1) {
                // A tap with no start, or after a full range, begins a new selection; a second tap
                // on the start itself leaves the state unchanged.
                if (startBean == null || (startBean != null && endBean != null)) {
                    startBean = bean; // 1.未选定->开始
                    endBean = null;  // 4.选取+清空->不选定->开始
                    this.adapter.setStartBean(startBean);
                    this.adapter.setEndBean(endBean);
                    this.adapter.notifyDataChanged();
                } else {
                    // 3.选定->结束
                    if (!startBean.equals(bean)) {
                        endBean = bean; // 赋值
                        this.adapter.setEndBean(endBean);
                        this.adapter.notifyDataChanged();
                    }
                }
            }

            // The range is written onto the tapped bean; when only a start exists both dates equal
            // the start, so no callback fires, and endBean is therefore non-null inside the
            // inequality branch.
            if (startBean != null) {
                // 计算区间
                if (endBean == null) {
                    bean.setStartDate(startBean.getTime());
                    bean.setEndDate(startBean.getTime());
                } else {
                    bean.setStartDate(startBean.getTime());
                    bean.setEndDate(endBean.getTime());
                }
                if (!bean.getStartDate().equals(bean.getEndDate())) {
                    String day1 = com.dalvano.nest_tree.lib_base.utils.TimeUtils.getDaysBetween(startBean.getTime2(), endBean.getTime2());
                    // Ranges under seven days drop the end but keep the start; for example, if
                    // getDaysBetween reports 6, the end is cleared and the user can pick another
                    // end.
                    if (Integer.parseInt(day1) < 7) {
                        ToastUtils.show("选择租期不在规定范围");
                        endBean = null;
                        this.adapter.setStartBean(startBean);
                        this.adapter.setEndBean(endBean);
                        this.adapter.notifyDataChanged();
                        return;
                    }
                    calendarListener.onDateSelected(bean);
                }
            }
        }
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    @Override
    public void initView(View v) {
        binding = CommonDoubleDateDialogBinding.bind(v);
        String startDay = LandiDateUtils.getStartDay();
        String endDay = LandiDateUtils.getEndDay(3);
        calendarGroups = LandiDateUtils.getCalendarGroups(startDay, endDay);
        if (adapter == null) {
            adapter = new DoubleDateAdapter(v.getContext());
            // Seven columns per row; the adapter is created only once, so repeated initView calls
            // reuse it and only replace the group list.
            binding.rvDoubleRecy.setLayoutManager(new GroupedGridLayoutManager(v.getContext(), 7, adapter));
            binding.rvDoubleRecy.setAdapter(adapter);
            adapter.setOnChildClickListener(this);
        }
        adapter.setGroupList(calendarGroups);
    }
}
