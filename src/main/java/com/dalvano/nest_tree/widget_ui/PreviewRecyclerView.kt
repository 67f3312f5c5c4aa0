/*
 * A RecyclerView that treats an IllegalArgumentException thrown by its own touch handling as an
 * unhandled event instead of letting it propagate.
 */
package com.dalvano.nest_tree.widget_ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 大图预览列表：页内 PhotoView 多指缩放时，横向拦截触摸可能因手指序号失效而抛出异常，此时不拦截
 */
class PreviewRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return try {
            // Returning false means this event is not intercepted, so it stays with the child
            // page, such as a PhotoView in the middle of a pinch.
            super.onInterceptTouchEvent(e)
        } catch (ex: IllegalArgumentException) {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return try {
            // false reports this event as unconsumed, and the list does not scroll for it.
            super.onTouchEvent(e)
        } catch (ex: IllegalArgumentException) {
            false
        }
    }
}
