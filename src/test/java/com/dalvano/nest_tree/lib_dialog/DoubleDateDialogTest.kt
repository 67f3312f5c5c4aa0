/*
 * Opens DoubleDateDialog over a real MainActivity and picks date ranges by clicking day cells in
 * its RecyclerView. open walks the adapter's groups and records the list position of every real
 * day, skipping one month title per group and the cells whose day is -1. It returns today's index
 * in that list, so tests can click days counted from today. click scrolls until the day's view
 * holder exists, clicks it and returns the adapter's start bean. The listener stores a picked
 * range in picked, which stays null when a range is refused.
 */
package com.dalvano.nest_tree.lib_dialog

import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.lib_dialog.double_date.DoubleDateDialog
import com.dalvano.nest_tree.lib_dialog.double_date.ad.DoubleDateAdapter
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.moudle_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The date-range picker on the main screen: a start day 4+ days ahead, a range of at least 7 days. */
@RunWith(RobolectricTestRunner::class)
class DoubleDateDialogTest {
    private val server = MakeServer()
    private var picked: CalendarBean? = null
    private lateinit var rv: RecyclerView
    /**
     * Index i is the i-th real day across all months, and the value is its adapter position. For
     * example, a first month with a title and 3 leading blank cells puts day 1 at position 4.
     */
    private val days = ArrayList<Int>() // list positions of the real days, in order

    @After
    fun stop() = server.stop()

    /** Shows the dialog; returns the list position of today. */
    private fun open(): Int {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = DoubleDateDialog()
        dialog.setCalendarListener { picked = it }
        dialog.show(main.supportFragmentManager)
        MakeServer.waitFor { dialog.view != null }
        rv = dialog.requireView().findViewById(R.id.rv_double_recy)
        val adapter = rv.adapter as DoubleDateAdapter
        var pos = 0
        var today = -1
        for (g in 0 until adapter.getGroupCount()) {
            // Each group takes one extra position for its title. With 35 cells in group 0, its
            // cells use positions 1 to 35 and group 1's title is at 36.
            pos++ // the month title
            for (c in 0 until adapter.getChildrenCount(g)) {
                val bean = adapter.getCalendarBean(g, c)!!
                // days.size before the add is the index this day is about to receive.
                if (bean.isToday) today = days.size
                // Cells with day -1 only pad the month grid; they get a position but no entry in
                // days.
                if (bean.day != -1) days.add(pos)
                pos++
            }
        }
        return today
    }

    private fun click(day: Int): CalendarBean {
        val pos = days[day]
        rv.scrollToPosition(pos)
        // RecyclerView binds holders only for laid-out positions, so the test waits after
        // scrolling before it can click.
        MakeServer.waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // The returned start bean is the range start only on the first click of a pair; later
        // callers ignore it.
        return (rv.adapter as DoubleDateAdapter).startBean!!
    }

    @Test
    fun startFourDaysAheadAndAWeekLongRangeIsHandedOn() {
        val today = open()
        // today + 4 is the earliest allowed start, and today + 11 is 7 days after it, the shortest
        // allowed range.
        val start = click(today + 4)
        click(today + 11)
        assertEquals(start.time, picked!!.startDate)
        assertEquals((rv.adapter as DoubleDateAdapter).endBean!!.time, picked!!.endDate)
    }

    @Test
    fun rangeUnderSevenDaysIsRefused() {
        val today = open()
        click(today + 4)
        // today + 10 is only 6 days after the start, so the range is refused and no end day is
        // kept.
        click(today + 10)
        assertEquals("选择租期不在规定范围", ShadowToast.getTextOfLatestToast())
        assertNull(picked)
        assertNull((rv.adapter as DoubleDateAdapter).endBean)
    }
}
