/*
 * Decides on each dispatched event whether the parent may intercept touches, and does so before
 * super handles the event. With a horizontal LinearLayoutManager it uses the finger's horizontal
 * displacement and whether the list can still scroll that way. With any other layout manager it
 * blocks the parent whenever the list can scroll in any direction.
 */
package com.dalvano.nest_tree.widget_ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * x1 is the down x and x2 the latest move x. Both are zeroed on up or cancel.
     */
    var x1 = 0f
    var x2 = 0f

    // ✅ دالة مساعدة: امنع الأب من الاعتراض إذا كان التمرير ممكناً في أي اتجاه
    fun updateParentIntercept() {
        // Direction -1 means toward the start and 1 toward the end.
        val canHoriz = canScrollHorizontally(-1) || canScrollHorizontally(1)
        val canVert  = canScrollVertically(-1)   || canScrollVertically(1)
        // The parent may intercept only when the list cannot scroll at all, for example when its
        // content fits.
        val needDisallow = canHoriz || canVert
        parent?.requestDisallowInterceptTouchEvent(needDisallow)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Asserts the event is non-null. A null event throws here.
        event!!
        if(event.action==MotionEvent.ACTION_DOWN){
            x1=event.x
        }
        else if(event.action==MotionEvent.ACTION_MOVE){
            x2=event.x
        }else if(event.action==MotionEvent.ACTION_CANCEL||event.action==MotionEvent.ACTION_UP){
            x1=0f
            x2=0f
        }
        // Example: a down at 200 and a move to 150 give -50, a leftward drag that needs
        // canScrollHorizontally(1).
        val firstDisplacement=x2-x1
        val requestDisallowInterceptTouchEvent: (Boolean)->Unit= {
            parent?.requestDisallowInterceptTouchEvent(it)
        }

        val layoutManager=layoutManager

        // A vertical LinearLayoutManager makes no request, leaving the parent's last setting in
        // place.
        if(layoutManager is LinearLayoutManager){
           //横向滚动
            if(layoutManager.orientation==LinearLayoutManager.HORIZONTAL){
                // A displacement of zero satisfies both checks, so the parent is blocked if the
                // list can scroll either way.
                val rightIntercept= firstDisplacement<=0 && canScrollHorizontally(1)
                val leftIntercept= firstDisplacement>=0 && canScrollHorizontally(-1)
                if(rightIntercept|| leftIntercept){
                    requestDisallowInterceptTouchEvent(true)
                }else{
                    // At the edge the finger is moving toward, the parent is allowed to take over,
                    // so paging continues.
                    requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        else{
            updateParentIntercept()
        }
        return super.dispatchTouchEvent(event)
    }
}
