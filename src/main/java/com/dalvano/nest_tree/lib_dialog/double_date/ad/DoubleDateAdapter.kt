/*
 * A grouped RecyclerView adapter for a two-date calendar picker. Each group is a month-style
 * section with a title header and one child cell per CalendarBean. onBindChildViewHolder first
 * resets the cell and sets its label, then picks a base colour from the today and future flags.
 * Last, it overlays the start/end range styling from startBean and endBean. The nextDate fields
 * are only filled when today's cell is bound and are read by later future cells. The prevDate
 * fields are recomputed on every bind. Assigning startBean or endBean only stores the value;
 * nothing in these setters redraws the list.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.ad

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.TimeUtils
import com.dalvano.nest_tree.lib_dialog.R
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup
import com.dalvano.nest_tree.lib_dialog.double_date.util.LandiDateUtils
import com.dalvano.nest_tree.widget_ui.ad.BaseViewHolder
import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DoubleDateAdapter(ctx: Context) : GroupedRecyclerViewAdapter(ctx) {
      /**
       * Every group's calendarBeanList must be non-null, because getChildrenCount and
       * onBindChildViewHolder use it with a non-null assertion.
       */
      private var groupList: List<CalendarGroup> = ArrayList()
      /**
       * When this is null, no range styling is applied. When it is set while endBean is null, only
       * the start cell is highlighted.
       */
      var startBean: CalendarBean? = null
    set(value) {
        field = value
    }
    var endBean: CalendarBean? = null
        set(value) {
            field = value
        }

    /**
     * These hold the three days before startBean in "yyyy.MM.d" form and are compared with
     * calendar.time.
     */
    private var prevDate: String = ""
      private var prevDate2: String = ""

    private var prevDate3:String=""
    /**
     * These hold tomorrow and the day after in "yyyy-MM-d" form and are compared with
     * calendar.time2. They stay empty until today's cell has been bound.
     */
    private var nextDate:String = ""
    private var nextDate2:String = ""

    fun setGroupList(groupList: List<CalendarGroup>) {
        this.groupList = groupList
        // Replacing the list triggers a full refresh through the base adapter.
        notifyDataChanged()
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getFooterLayout(groupPosition: Int): Int {
        return 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groupList[groupPosition].calendarBeanList!!.size
    }

    override fun getHeaderLayout(groupPosition: Int): Int {
        return R.layout.item_double_title
    }

    override fun getChildLayout(groupPosition: Int): Int {
        return R.layout.item_double_date
    }



    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        val tvTitle = holder!!.get<TextView>(R.id.tv_title)
        tvTitle.text = groupList[groupPosition].title
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        val calendar = groupList[groupPosition].calendarBeanList!![childPosition]
        val layout = holder!!.get<ConstraintLayout>(R.id.item_layout)
        val tvTitle = holder.get<AppCompatTextView>(R.id.tv_date)

        //重置之前的状态
        layout.setBackgroundColor(context.resources.getColor(R.color.transparent))

        //绘制当前日历，
        if (calendar.day != -1) {
            //当前日历信息初始化
            if (calendar.isToday) {
                tvTitle.text = "今日"+"\n"+calendar.day.toString()

                val sdf = SimpleDateFormat("yyyy-MM-d")
                val cal: Calendar = Calendar.getInstance()
                val todayDate: Int = cal.get(Calendar.DATE)
                // Calendar is lenient here, so a day past the month end rolls over, e.g. day 31
                // plus 1 becomes day 1 of the next month.
                cal.set(Calendar.DATE,todayDate+1)
                val tomorrowDate:String= sdf.format(cal.getTime())
                nextDate=tomorrowDate
                cal[Calendar.DATE] = todayDate+2
                val afterTomorrowDate:String= sdf.format(cal.getTime())
                nextDate2=afterTomorrowDate
            } else {
                if (startBean!=null) {
                    var cal = Calendar.getInstance()
                    var strDate: Date? = null
                    // If parsing fails, the exception is printed and strDate is left as it was.
                    try {
                        val sdf = SimpleDateFormat("yyyy.MM.d")
                         startBean?.time?.let {
                             strDate=sdf.parse(it)
                        }

                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    cal.setTime(strDate)
                    val day: Int = cal.get(Calendar.DATE)
                    // Each previous day is derived from strDate again with the day set to 1, 2 or
                    // 3 less, so a value below 1 rolls back into the previous month.
                    cal.set(Calendar.DATE,day-1)
                    prevDate= SimpleDateFormat("yyyy.MM.d").format(cal.getTime())


                    cal.setTime(strDate)
                    cal[Calendar.DATE] = day-2
                    prevDate2=SimpleDateFormat("yyyy.MM.d").format(cal.getTime())

                    cal.setTime(strDate)
                    cal[Calendar.DATE] = day-3
                    prevDate3=SimpleDateFormat("yyyy.MM.d").format(cal.getTime())
                    // Any of the three days just before the start date gets the "物流" label above
                    // its number.
                    if (calendar.time==prevDate3){
                        tvTitle.text = "物流"+"\n"+calendar.day.toString()
                    }else if (calendar.time==prevDate2){
                        tvTitle.text = "物流"+"\n"+calendar.day.toString()
                    }else if (calendar.time==prevDate){
                        tvTitle.text = "物流"+"\n"+calendar.day.toString()
                    }else{
                        tvTitle.text = "${calendar.day}"
                    }
                }else{
                    tvTitle.text = "${calendar.day}"
                }
            }
        } else {
            tvTitle.text = ""
        }


        //根据日历状态设置文字颜色
        if (calendar.isFuture) {
            // Future cells use the normal text colour, except tomorrow and the day after, which
            // are greyed. Past cells and today are greyed, and today also gets the stroked
            // background.
            if (calendar.time2 == nextDate||calendar.time2 == nextDate2) {
                tvTitle.setTextColor(context.resources.getColor(R.color.common_text_hint_color_D2D2D2))
            } else {
                tvTitle.setTextColor(context.resources.getColor(R.color.common_text_color))
            }
        }else{
            if (calendar.isToday){
                layout.setBackgroundResource(R.drawable.common_stroke_corner_6dp_color_ececec)
                tvTitle.setTextColor(context.resources.getColor(R.color.common_text_hint_color_D2D2D2))
            }else{
                tvTitle.setTextColor(context.resources.getColor(R.color.common_text_hint_color_D2D2D2))
            }
         }
        // This styling runs after the base colours, so it overrides them for the start, end and
        // in-range cells.
        if (calendar.day != -1){
            if (startBean != null) {
                //结束日期为空
                if (endBean == null) {
                    // With only a start date chosen, only the matching cell gets the left-rounded
                    // background and white text.
                    if (LandiDateUtils.isSameDate(calendar.time, startBean?.time)) {
                        layout.setBackgroundResource(R.drawable.common_double_date_left_corner_6dp)
                        tvTitle.setTextColor(context.resources.getColor(R.color.white))
                    }
                } else {
                    // Days before the start or after the end fall into these empty branches and
                    // keep their base styling.
                    if (LandiDateUtils.isBefore(calendar.time, startBean?.time)) {
                    } else if (LandiDateUtils.isAfter(calendar.time, endBean?.time)) {
                    } else if (LandiDateUtils.isSameDate(calendar.time, endBean?.time)) {
                        layout.setBackgroundResource(R.drawable.common_double_date_right_corner_6dp)
                        tvTitle.setTextColor(context.resources.getColor(R.color.white))


                        // Writes "归还", the day number and the day count from TimeUtils.daysBetween
                        // over the time2 values, with the label smaller than the rest.
                        SpannableStringUtils
                            .with(tvTitle)
                            .append("归还\n")
                            .setForegroundColor(ResLoaderUtils.getColor(R.color.white)).setFontSize(10, true)
                            .append("${calendar.day}\n")
                            .setForegroundColor(ResLoaderUtils.getColor(R.color.white)).setFontSize(12, true)
                            .append(
                                "${
                                    TimeUtils.daysBetween(
                                        startBean?.time2,
                                        endBean?.time2
                                    )
                                }天"
                            )
                            .setForegroundColor(ResLoaderUtils.getColor(R.color.white)).setFontSize(12, true)
                            .create()


                    } else if (LandiDateUtils.isSameDate(
                            calendar.time,
                            startBean?.time
                        )
                    ) {
                        layout.setBackgroundResource(R.drawable.common_double_date_left_corner_6dp)
                        tvTitle.setTextColor(context.resources.getColor(R.color.white))

                        // Writes "起租" over the day number, replacing the text set earlier.
                        SpannableStringUtils
                            .with(tvTitle)
                            .append("起租\n")
                            .setForegroundColor(ResLoaderUtils.getColor(R.color.white)).setFontSize(10, true)
                            .append("${calendar.day}\n")
                            .setForegroundColor(ResLoaderUtils.getColor(R.color.white)).setFontSize(12, true)
                            .create()


                    } else {
                        // Days strictly between start and end get the tinted background and the
                        // main colour text.
                        layout.setBackgroundColor(
                            context.resources.getColor(
                                R.color.color_5FC1C7_main_alp_12
                            )
                        )
                        tvTitle.setTextColor(context.resources.getColor(R.color.common_color_5FC1C7))
                    }
                }
            } else {
                // With no start date, only today keeps the stroked background; every other cell is
                // set back to transparent.
                if (calendar.isToday) {
                    layout.setBackgroundResource(R.drawable.common_stroke_corner_6dp_color_ececec)
                } else {
                    layout.setBackgroundColor(context.resources.getColor(R.color.transparent))

                }
            }
        }
    }

    fun getCalendarBean(groupPosition: Int, childPosition: Int): CalendarBean?{
        var  calendarBean:CalendarBean?=null
        // An index out of range is caught and printed, and null is returned; null is also returned
        // when the group's list is null.
        try {
            calendarBean = groupList[groupPosition].calendarBeanList?.get(childPosition)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return calendarBean
    }

}
