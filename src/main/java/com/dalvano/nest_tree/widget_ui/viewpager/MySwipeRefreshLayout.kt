/*
 * Lets a pull-to-refresh layout live inside a horizontal pager. Each gesture records its down
 * point and starts by claiming events from the parent. Every move compares the total horizontal
 * and vertical distance from that point to decide whether the parent may intercept. Once a move is
 * judged vertical, verticalDragActive keeps the parent locked out until up or cancel resets it.
 * Each branch still forwards the event to super, so the refresh logic sees the whole gesture.
 */
package com.dalvano.nest_tree.widget_ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class MySwipeRefreshLayout : SwipeRefreshLayout {
    /**
     * Down position, truncated to whole pixels. All later moves measure their distance from it.
     */
    private var initialX = 0
    private var initialY = 0
    // ✅ بعد سحب عمودي لا نعيد الأحداث للأب حتى نهاية الإيماءة
    private var verticalDragActive = false

    constructor(context: Context, attes: AttributeSet) : super(context, attes)
    constructor(context: Context) : super(context)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x.toInt()
                initialY = ev.y.toInt()
                // ✅ ابدأ بإمساك الأحداث عن الأب
                parent.requestDisallowInterceptTouchEvent(true)
                super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x.toInt()
                val currentY = ev.y.toInt()

                val dx = abs(currentX - initialX)
                val dy = abs(currentY - initialY)

                // Example: a down at (100,100) and a move to (130,110) give dx 30 > dy 10, which
                // counts as horizontal. A tie such as 0 and 0 falls to the vertical branch and
                // locks the parent.
                if (dx > dy) {
                    // حركة أفقية → اسمح للأبوين (ViewPager2)
                    if (!verticalDragActive) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    // حركة عمودية → فعّل التحديث واطلب إمساك الأحداث عن الأب
                    verticalDragActive = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing the parent and clearing the flag here makes the next gesture start
                // from a clean state.
                parent.requestDisallowInterceptTouchEvent(false)
                verticalDragActive = false
                super.dispatchTouchEvent(ev)
            }

            else -> super.dispatchTouchEvent(ev)
        }
    }
}
