/*
 * Builds a netdiscovery LoggingInterceptor that writes both requests and responses to the Android
 * log under the given tags.
 */
package com.dalvano.nest_tree.lib_net.interceptor.log

import cn.netdiscovery.http.interceptor.LoggingInterceptor
import com.dalvano.nest_tree.lib_net.initLogConfig
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 功能描述: 请求与响应 Log 信息打印
 */
object AndroidLoggingInterceptor {

    /**
     * These annotations let Java call build as a static method and leave off any trailing
     * parameters, which then take the defaults shown.
     */
    @JvmOverloads
    @JvmStatic
    fun build(
        isDebug: Boolean = true,
        hideVerticalLine:Boolean=false,
        requestTag:String="Request",
        responseTag:String="Response",
    ): LoggingInterceptor {
        // The shared log configuration is initialised on every build call, before the interceptor
        // is created.
        initLogConfig()
        // The two builder chains differ only in whether hideVerticalLine is applied. isDebug goes
        // to loggable.
        return if (hideVerticalLine) {
            LoggingInterceptor.Builder()
                .loggable(isDebug)
                .android()
                .request()
                .requestTag(requestTag)  //request tag
                .response()
                .responseTag(responseTag) //response tag
                .hideVerticalLine() //隐藏分割线
                .build()
        } else {
            LoggingInterceptor.Builder()
                .loggable(isDebug)
                .android()
                .request()
                .requestTag(requestTag)  //request tag
                .response()
                .responseTag(responseTag) //response tag
                .build()
        }
    }
}
