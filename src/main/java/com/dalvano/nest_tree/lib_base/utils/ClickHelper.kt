/*
 * Reports whether a click came within 500 ms of the previous one, keeping a single timestamp
 * shared by all callers.
 */
package com.dalvano.nest_tree.lib_base.utils

/**
 * 功能描述: 防止快速重复点击
 */
object ClickHelper {

    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * @return 距上次点击不足 500ms 时为 true
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < MIN_INTERVAL
        // Updated even for fast clicks, so taps every 400 ms keep returning true.
        lastClickTime = now
        return fast
    }
}
