/*
 * Turns server responses and stream errors into onSuccess or onFailure calls for subclasses. A
 * code of 200 hands the data on as JSON text. Other codes show a toast and report the server
 * message. onError maps exception types to private codes, and dispatchError turns those codes into
 * fixed messages, so an ApiException carrying the same code gets the same text.
 */
package com.dalvano.nest_tree.common.observer

import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.dalvano.nest_tree.lib_net.ApiException
import com.dalvano.nest_tree.lib_net.code.NetGlobleStatusCode
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.google.gson.JsonParseException
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.observers.DisposableObserver
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import retrofit2.HttpException

abstract class BaseObserver<T> : DisposableObserver<BaseEntity<T>> {
    /**
     * These are the codes onError passes to dispatchError; an ApiException whose errorCode equals
     * one of them gets that code's fixed message.
     */
    private val defaultCode = 100000
    private val networkTimeoutCode = 1007
    private val connectErrorCode = 1006
    private val connectTimeoutCode = 1005
    private val parseErrorCode = 1008
    private val apiErrorCode = 1004


    private var lastMessage: String? = null


    val networkTimeoutErrorCode: Int
        get() = networkTimeoutCode

    val connectErrorErrorCode: Int
        get() = connectErrorCode

    val connectTimeoutErrorCode: Int
        get() = connectTimeoutCode

    private var view: IBaseView? = null

    fun getLastMessage(): String? {
        return lastMessage
    }

    fun setLastMessage(lastMessage: String?) {
        this.lastMessage = lastMessage
    }

    val defaultErrorCode: Int
        get() = defaultCode

    val apiError: Int
        get() = apiErrorCode

    val parseError: Int
        get() = parseErrorCode

    /**
     * Sets the toast gravity to centre on the shared ToastUtils each time an observer is built, so
     * the setting also applies to toasts shown elsewhere.
     */
    constructor(view: IBaseView?) {
        this.view = view
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }

    override fun onStart() {
    }

    /*
     *
     * 成功后的回调方法
     * */
    abstract fun onSuccess(data: T)

    /*
     *
     * 失败或者错误方法
     * */
    abstract fun onFailure(msg: String?)
    /**
     * Any exception from handleResult, including one thrown while a subclass's onSuccess parses
     * the data, becomes onFailure with the exception's text instead of reaching onError.
     */
    override fun onNext(t: BaseEntity<T>) {
        try {
            handleResult(t)
        } catch (e: Exception) {
            onFailure(e.toString())
            e.printStackTrace()
        }
    }

    private fun handleResult(body: BaseEntity<T>) {
        if (body.code == 200) {
            //成功了，再去处理
            if (body.data is String) {
                onSuccess(body.data)
            } else {
                onSuccess(JSON.toJSONString(body.data) as T)
            }
        } else {
            // A code equal to primaryBizCode produces no toast and no callback. Any other code
            // shows a toast unless the message contains 注销, then reports the message unchanged.
            if (body.code != NetGlobleStatusCode.primaryBizCode) {
                //假如是不需要下线的那么就直接吐丝提示
                if (!body.msg.contains("注销")) {
                    ToastUtils.show(body.msg)
                }
                dispatchError(apiError, body.msg)
            }
            //失败了
        }
    }

    override fun onError(t: Throwable) {
        // The branches are checked in order, and InterruptedIOException also covers socket
        // timeouts. Fixed-message branches pass an empty msg because dispatchError ignores msg for
        // their codes.
        if (t is HttpException) {
            // http error
            dispatchError(networkTimeoutErrorCode, "")
        } else if (t is ConnectException || t is UnknownHostException) {
            //  connect error
            dispatchError(connectErrorErrorCode, "")
        } else if (t is InterruptedIOException) {
            //  timeout error
            dispatchError(connectTimeoutErrorCode, "")
        } else if (t is JsonParseException || t is JSONException || t is ParseException) {
            //  parse error
            dispatchError(parseError, "")
            t?.printStackTrace()
        } else if (t is ApiException) {
            dispatchError(t.errorCode, t.message!!)
            t.printStackTrace()
        } else {
            t?.toString()?.let { onFailure(it) } ?: onFailure("未知错误")
        }
    }

    /**
     * Known codes get fixed text. Any other code, for example message x with code 500, reaches
     * onFailure as x500. For badRequestCode the message is shown as a toast first, unless it is
     * 暂无数据 or contains 注销.
     */
    private fun dispatchError(code: Int, msg: String) {
        if (code == connectErrorErrorCode) {
            onFailure("连接错误")
        } else if (code == connectTimeoutErrorCode) {
            onFailure("连接超时")
        } else if (code == networkTimeoutErrorCode) {
            onFailure("网络超时")
        } else if (code == parseError) {
            onFailure("数据解析失败")
        } else if (code == apiError) {
            onFailure(msg)
        } else if (code == NetGlobleStatusCode.badRequestCode) {
            //假如是错误请求，那么就直接进行提示
            if (msg != "暂无数据" && !msg.contains("注销")) {
                ToastUtils.show(msg)
            }
            onFailure(msg + code)
        } else {
            onFailure(msg + code)
        }
    }

    override fun onComplete() {
    }
}
