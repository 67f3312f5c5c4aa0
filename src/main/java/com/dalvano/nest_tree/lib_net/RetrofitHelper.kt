/*
 * A lazily created singleton that hands out Retrofit service proxies. All Retrofit instances share
 * one OkHttpClient with custom DNS, cache and logging interceptors and fixed timeouts. They are
 * cached per effective base URL in a concurrent map. createRetrofit resolves that URL first, so a
 * set server property redirects and merges every service onto one instance.
 */
package com.dalvano.nest_tree.lib_net

import com.dalvano.nest_tree.lib_net.dns.ApiDns
import com.dalvano.nest_tree.lib_net.interceptor.CacheInterceptor
import com.dalvano.nest_tree.lib_net.interceptor.log.AndroidLoggingInterceptor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 功能描述: 按 BaseUrl 创建并缓存 Retrofit，生成接口实例
 *
 * 设置项 [SERVER_PROPERTY]（系统属性，如 http://127.0.0.1:8089/）不为空时，所有 BaseUrl 都指向该服务器
 */
class RetrofitHelper private constructor() {

    /**
     * Interceptors run in the order they are added, so the cache interceptor handles a request
     * before the logging one. Logging is built with the debug flag.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .dns(ApiDns())
        .addInterceptor(CacheInterceptor())
        .addInterceptor(AndroidLoggingInterceptor.build(BuildConfig.DEBUG))
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Keyed by the URL actually used, so services with the same base share one Retrofit instance.
     */
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    fun <T> createRetrofit(baseUrl: String, service: Class<T>): T {
        // An empty property counts as unset. The override also becomes the cache key, so while it
        // is set every service gets the same Retrofit whatever base URL it asks for.
        val url = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotEmpty() } ?: baseUrl
        // getOrPut on a ConcurrentMap may run the builder twice under a race, but only one
        // instance is stored and returned.
        return retrofits.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }.create(service)
    }

    companion object {
        const val SERVER_PROPERTY = "app.server"

        /**
         * by lazy is synchronized by default, so only one helper is created across threads.
         */
        private val helper: RetrofitHelper by lazy { RetrofitHelper() }

        @JvmStatic
        fun getInstance(): RetrofitHelper = helper
    }
}
