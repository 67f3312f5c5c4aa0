/*
 * Subscribes to the given Rx observable as soon as an instance is built, through a CommonInvokUtil
 * helper, and passes failure messages to the callback's onError and results to its onSuccess. The
 * fields are declared above init because init calls subscribe, which needs both of them already
 * set.
 */
package com.dalvano.nest_tree.common.utils.http

import android.content.Context
import com.dalvano.nest_tree.common.impl.RequestCallbakImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import io.reactivex.rxjava3.core.Observable

/**
 * 网络调用方法
 */
class RequestInvokUtil(mContext: Context,observable: Observable<*>?, requestCallbak: RequestCallbakImpl) {

    private val context = mContext
    private val observable = observable
    private val requestCallback = requestCallbak

    private val commonInvokUtil = CommonInvokUtil()

    init {

        subscribe(observable)

    }

    private fun cancelRequest() {
        commonInvokUtil.dispose()
    }

    fun subscribe(observable: Observable<*>?) {
        commonInvokUtil.subscribe(observable, object : BaseObserver<Any>(null) {
            override fun onFailure(message: String?) {
                // A null failure message is dropped, so the callback hears nothing for that
                // failure.
                message?.let {

                    requestCallback.onError(message);
                }
            }

            override fun onSuccess(result: Any) {
                result?.let {
                    requestCallback.onSuccess(result);
                }
            }

        });
    }

}
