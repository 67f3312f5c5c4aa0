/*
 * Routes the interceptor library's log output to Logger. After initLogConfig runs, each info
 * message goes to Logger under the tag it came with.
 */
package com.dalvano.nest_tree.lib_net

import cn.netdiscovery.http.interceptor.LogManager
import cn.netdiscovery.http.interceptor.LogProxy
import com.orhanobut.logger.Logger

/**
 * 网络日志的输出：请求与响应日志交给 Logger（与 App 其它日志同一出口），按各自的 tag 打印
 */
fun initLogConfig() {
    LogManager.logProxy(object : LogProxy {
        override fun i(tag: String, msg: String) {
            Logger.t(tag).i(msg)
        }
    })
}
