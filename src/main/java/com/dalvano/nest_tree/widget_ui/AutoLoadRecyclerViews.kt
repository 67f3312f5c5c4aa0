/*
 * RecyclerView that pauses Glide requests for its context only while a fling is settling and
 * resumes them on any other state, so images load once the list is dragged or stops.
 */
package com.dalvano.nest_tree.widget_ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * 列表快速滑动时暂停图片加载，停下后恢复加载
 */
class AutoLoadRecyclerViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_SETTLING) {
            Glide.with(context).pauseRequests()
        } else {
            Glide.with(context).resumeRequests()
        }
    }
}
