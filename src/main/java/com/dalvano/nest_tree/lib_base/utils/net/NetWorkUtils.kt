/*
 * Reports whether the device is online through the ConnectivityManager of the context that
 * ContextProvider holds; no active network reads as offline.
 */
package com.dalvano.nest_tree.lib_base.utils.net

import android.content.Context
import android.net.ConnectivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider

/**
 * 功能描述: 网络状态
 */
object NetWorkUtils {

    /**
     * @return 当前是否有可用的网络连接
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        // The service lookup runs on every call, so the answer reflects the network state at that
        // moment.
        val manager = ContextProvider.getInstance().context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null here, and the comparison with true turns that null into
        // false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
