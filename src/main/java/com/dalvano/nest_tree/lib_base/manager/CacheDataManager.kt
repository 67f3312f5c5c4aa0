/*
 * Exposes the cache-size text and cache clearing from the utils package functions as static
 * methods that Java callers can use.
 */
package com.dalvano.nest_tree.lib_base.manager

import android.content.Context
import com.dalvano.nest_tree.lib_base.utils.clearAppCache
import com.dalvano.nest_tree.lib_base.utils.getCacheSize as appCacheSize

/**
 * 功能描述: 应用缓存的大小与清理
 */
object CacheDataManager {

    /**
     * @return 缓存大小，例如 1.2MB
     */
    @JvmStatic
    fun getCacheSize(context: Context): String = appCacheSize(context)

    /**
     * 清除内部与外部缓存目录
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        clearAppCache(context)
    }
}
