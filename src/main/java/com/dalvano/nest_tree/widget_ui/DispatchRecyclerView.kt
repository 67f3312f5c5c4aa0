/*
 * A RecyclerView that decides once per gesture, on the down event, whether ancestor views may
 * intercept the touch.
 */
package com.dalvano.nest_tree.widget_ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表：按下时若还能向上滚动，就不让外层（刷新布局等）截走这次触摸，先滚动列表本身
 */
class DispatchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // canScrollVertically(-1) is true while content lies above. At the top it passes
            // false, so an outer refresh layout may take the pull.
            parent?.requestDisallowInterceptTouchEvent(canScrollVertically(-1))
        }
        return super.dispatchTouchEvent(ev)
    }
}
