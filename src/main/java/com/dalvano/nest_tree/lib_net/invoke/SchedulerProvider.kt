/*
 * A singleton that supplies a reusable Observable transformer. Applied with compose, it subscribes
 * the upstream on the io scheduler and delivers its results on the Android main thread. The
 * instance is created on the first getInstance call.
 */
package com.dalvano.nest_tree.lib_net.invoke

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 功能描述: 请求在 io 线程执行，结果回到主线程
 */
class SchedulerProvider private constructor() {

    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private val provider by lazy { SchedulerProvider() }

        @JvmStatic
        fun getInstance(): SchedulerProvider = provider
    }
}
