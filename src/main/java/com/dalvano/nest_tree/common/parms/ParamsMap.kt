/*
 * Keeps one shared string-keyed map that callers clear and reuse.
 */
package com.dalvano.nest_tree.common.parms

import java.util.HashMap

object ParamsMap {
    private var params: MutableMap<String, Any>? = null
    private var secondaryParams:MutableMap<String, Any>? = null

    /**
     * 初始化并且获取Map对象（重置）
     */
    fun resetAndGet(): MutableMap<String, Any>? {
        // The map is created on the first call; later calls clear that same instance, so any
        // earlier holder sees it emptied.
        if (null == params)
            params = HashMap()
        else params!!.clear()
        return params
    }
}
