package com.dalvano.nest_tree.lib_net.interceptor

import android.text.TextUtils
import com.dalvano.nest_tree.lib_base.utils.net.NetWorkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 功能描述: 缓存拦截器
 */
class CacheInterceptor : Interceptor {
    companion object{
        private const val TAG = "CacheInterceptor"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var cacheControl = request.cacheControl.toString()
        if (!NetWorkUtils.isNetworkConnected() && !TextUtils.isEmpty(cacheControl)) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        // This uses the request's original header string and not FORCE_CACHE. For example,
        // "max-age=60" becomes "public, max-age=0" when online and stays "max-age=60" when
        // offline, while an empty value or one containing no-store gives "no-store".
        cacheControl = when {
            TextUtils.isEmpty(cacheControl) -> {
                "no-store"
            }
            cacheControl.contains("no-store") -> {
                "no-store"
            }
            // Connectivity is queried again here, separately from the check at the top.
            NetWorkUtils.isNetworkConnected() -> {
                "public, max-age=0"
            }
            else -> {
                cacheControl
            }
        }
        val response = chain.proceed(request)
        return response.newBuilder()
            .header("Cache-Control", cacheControl)
            .removeHeader("Pragma")//目的是兼容http1.0，（如果API只需要支持http1.1，完全可以不要）
            .build()
    }
}
