/*
 * Runs phone login, one-key login, account checks and data recovery for a SlipcaseLoginViewImpl
 * view. Every request builds a key-sorted map of the current time plus its own fields and sends
 * it, with EncryptionUtil's signature, through SlipcaseApiUtil.loginApi. Every failure is reported
 * to view.onError. One-key login chains calls: startOneKeyLogin registers this presenter as the
 * UmVerifyImp listener, a received token goes to fetchMobileByToken, and the mobile number it
 * returns goes to loginByMobile. Both login paths end by navigating to the main activity,
 * replacing the saved LoginBean in KVUtils, posting EventMessage 2003 and calling
 * ActivityManager.finishAll.
 */
package com.dalvano.nest_tree.module_slipase_login.presenter

import android.content.Context
import com.dalvano.login.imp.UmVerifyImp
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.common_entiy.slipcase.login.UMengTokenBean
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipase_login.impl.SlipcaseLoginViewImpl
import com.dalvano.nest_tree.module_slipase_login.impl.UmVerifyImpl
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig
import com.luck.picture.lib.tools.ToastUtils
import com.umeng.umverify.UMVerifyHelper

class SlipcaseLoginPresenter(context: Context) : AppPresenter<SlipcaseLoginViewImpl>(), UmVerifyImpl {


    /**
     * context3 keeps the constructor Context for the toast in restoreData. The init block also
     * stores it in the inherited context that startOneKeyLogin uses.
     */
    private val context3 :Context = context
    private var verifyHelper: UMVerifyHelper? = null
    private var authPageConfig: AuthPageConfig? = null
    private var cachedToken: String? = null

    init {
        this.context = context
    }
    /**
     * Receives the one-key token once this presenter is the registered listener, and passes it
     * straight to the server lookup.
     */
    override fun onTokenReceived(token: String?) {
        fetchMobileByToken(token)
    }

    override fun onPrepareResult(result: String?) {
        result!!
    }


    /**
     * Turns a one-key token into a mobile number. showLoading is called first, and on success the
     * number is given to the view and then used to log in.
     */
    fun fetchMobileByToken(token: String?) {
        view!!.showLoading()
        val map = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "token" to token
        )
        val observable = SlipcaseApiUtil.loginApi.postOnekeyMobile(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {

                val umengTokenBean = JsonUtils.fromJson(respond.toString(), UMengTokenBean::class.java) as UMengTokenBean
                // If data is null, mobile is null, and that null is still passed to onMobileReady
                // and loginByMobile.
                println("onSuccess" + umengTokenBean.data?.mobile)
                view!!.onMobileReady(umengTokenBean.data?.mobile)
                loginByMobile(umengTokenBean.data?.mobile)
            }

            override fun onFailure(msg: String?) {


                view!!.onError(msg)
            }

        })
    }


    /**
     * Keys sort as device_token, device_type, mobile, time, which is the order the map iterates in
     * when it is sent and signed.
     */
    fun loginByMobile(phone: String?) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to phone,
            "device_token" to "",
            "device_type" to "2",
        )

        val observable = SlipcaseApiUtil.loginApi.postOnekeyLogin(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val loginBean = JsonUtils.fromJson(respond.toString(), LoginBean::class.java) as LoginBean
                // The main screen is requested before the stored login data is replaced and before
                // ActivityManager.finishAll runs.
                NAV.navigate("/chart/main/MainActivity")
                // An existing saved LoginBean is first removed by its key, and then the new one is
                // saved.
                if (KVUtils.getInstance().getLoginBean() != null) {
                    KVUtils.getInstance().removeKey("slipcase_login_info")
                }

                KVUtils.getInstance().saveLoginBean(loginBean);
                EventBusUtils.post(EventMessage<Any>(2003))
                view!!.onLoginSuccess()
                ActivityManager.finishAll()
            }

            override fun onFailure(msg: String?) {
                view!!.onError(msg)
            }
        })
    }

    /**
     * Posts the phone number to postAccountRecovery. On success it shows a toast using context3
     * and calls onRestoreSuccess, and the response body is not used.
     */
    fun restoreData(phone: String?) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to phone,
        )

        val observable = SlipcaseApiUtil.loginApi.postAccountRecovery(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                ToastUtils.s(context3,"恢复数据成功")

                view!!.onRestoreSuccess()
            }

            override fun onFailure(msg: String?) {
                view!!.onError(msg)
            }
        })
    }

    /**
     * Sends the phone number to postAccountCheck and hands the raw response text to onSmsResponse,
     * leaving its interpretation to the view.
     */
    fun requestSmsCode(phone: String?) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to phone
        )

        val observable = SlipcaseApiUtil.loginApi.postAccountCheck(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                view!!.onSmsResponse(respond.toString())
            }

            override fun onFailure(msg: String?) {
                view!!.onError(msg)
            }
        })
    }

    /**
     * Initializes UmVerifyImp with the inherited context and starts its login, then registers this
     * presenter as its verify listener so that onTokenReceived can receive the token.
     */
    fun startOneKeyLogin() {
        UmVerifyImp.getInstance().init(context)
        UmVerifyImp.getInstance().startLogin()
        UmVerifyImp.getInstance().setVerifyListener(this)
    }

    /**
     * Requests a captcha for the phone number via postCaptcha. Success only signals onCodeSent,
     * and loginWithSmsCode must follow with the code that was entered.
     */
    fun sendVerifyCode(phone: String?) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to phone
        )
        val observable = SlipcaseApiUtil.loginApi.postCaptcha(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                view!!.onCodeSent()
            }

            override fun onFailure(msg: String?) {
                view!!.onError(msg)
            }
        })
    }

    /**
     * Uses the same success sequence as loginByMobile, except that onLoginSuccess is not called on
     * the view.
     */
    fun loginWithSmsCode(phone: String?, smsCode: String) {
        val map = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to phone,
            "captcha" to smsCode
        )
        val observable = SlipcaseApiUtil.loginApi.postLogin(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val loginBean = JsonUtils.fromJson(respond.toString(), LoginBean::class.java) as LoginBean
                NAV.navigate("/chart/main/MainActivity")
                if (KVUtils.getInstance().getLoginBean() != null) {
                    KVUtils.getInstance().removeKey("slipcase_login_info")
                }
                KVUtils.getInstance().saveLoginBean(loginBean);
                EventBusUtils.post(EventMessage<Any>(2003))
                ActivityManager.finishAll()
            }

            override fun onFailure(msg: String?) {
                view!!.onError(msg)
            }
        })
    }

    fun cleanup() {

    }


}
