/*
 * Turns AppBarLayout offset callbacks into expanded, collapsed or in-between states and calls
 * onStateChanged only when the state differs from the last one.
 */
package com.dalvano.nest_tree.lib_base.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 功能描述: AppBarLayout 展开、折叠、中间状态监听，只在状态改变时回调
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first in-between offset reports nothing.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when fully expanded and negative when scrolled; for example, with
        // totalScrollRange 300, an offset of -300 gives COLLAPSED and -120 gives IDLE.
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
