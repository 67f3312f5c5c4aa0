/*
 * Shows TertiarySelectorDialog over a real MainActivity and checks its province wheels and its
 * search list. show runs the main looper until it is idle, so the dialog's view exists when it is
 * returned. The wheel test drags the province wheel with hand-built touch events and checks that
 * the city wheel follows the new province. The search test types text and checks the result list,
 * the visibility of the wheel container and the toast.
 */
package com.dalvano.nest_tree.lib_dialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.lib_dialog.tertiary.adapter.TertiarySearchAdapter
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.moudle_main.MainActivity
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The address picker, shown from the main screen. */
@RunWith(RobolectricTestRunner::class)
class TertiarySelectorDialogTest {
    private val server = MakeServer()

    @After
    fun stop() = server.stop()

    private fun show(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = TertiarySelectorDialog()
        dialog.show(main.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    /**
     * Reads every item of a wheel's adapter in order, so a whole wheel can be compared with a
     * list.
     */
    private fun items(wheel: WheelView) = (0 until wheel.adapter.itemsCount).map { wheel.adapter.getItem(it) }

    /** The wheels hold province.json; dragging the province wheel up one row shows the next province's cities. */
    @Test
    fun provinceWheelLeadsTheCities() {
        val view = show()
        val provinces = view.findViewById<WheelView>(R.id.wpv_option)
        val cities = view.findViewById<WheelView>(R.id.wpv_option2)
        assertEquals(listOf("北京市", "广东省", "浙江省", "四川省"), items(provinces))
        assertEquals(listOf("北京市"), items(cities))

        // One row is taken as a seventh of the wheel's height, which assumes seven visible rows.
        val row = provinces.height / 7f
        val t = SystemClock.uptimeMillis()
        // Presses at row 2 and moves up one row within 50 ms. It then holds that spot until 450 ms
        // later and releases there, so the drag covers exactly one row.
        for ((dt, action, y) in listOf(Triple(0, MotionEvent.ACTION_DOWN, 2 * row), Triple(50, MotionEvent.ACTION_MOVE, row),
                Triple(500, MotionEvent.ACTION_MOVE, row), Triple(500, MotionEvent.ACTION_UP, row))) {
            provinces.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 10f, y, 0))
        }
        // Running the looper for a simulated second lets the wheel settle before currentItem is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Index 1 is the second province, so the cities asserted next must be that province's
        // cities.
        assertEquals(1, provinces.currentItem)
        assertEquals(listOf("广州市", "深圳市", "东莞市"), items(cities))
    }

    /** Typing a province lists its "省-市-区" once; a text no province holds shows the wheels again and says so. */
    @Test
    fun searchListsTheProvincesAddresses() {
        val view = show()
        val search = view.findViewById<EditText>(R.id.et_search_content)
        val results = view.findViewById<RecyclerView>(R.id.rv_search)
        // Typing in two steps gives two text changes. The list is checked without running the
        // looper, so it must already be filled by the change itself.
        search.setText("浙")
        search.append("江")
        assertEquals(View.VISIBLE, results.visibility)
        // The exact list makes repeated entries fail, which is how the test checks that each
        // address appears once.
        assertEquals(listOf("浙江省-杭州市-西湖区", "浙江省-杭州市-上城区", "浙江省-宁波市-海曙区", "浙江省-宁波市-江北区"),
            (results.adapter as TertiarySearchAdapter).data)

        search.setText("火星")
        // The looper is run here because the checks below look at state the dialog sets after the
        // text change.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, results.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tertiary_container_layout).visibility)
        assertEquals("暂无搜索内容", ShadowToast.getTextOfLatestToast())
    }
}
