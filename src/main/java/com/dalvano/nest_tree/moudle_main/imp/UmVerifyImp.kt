/*
 * Singleton that runs one-tap number verification through one UMVerifyHelper, which reports both
 * environment checks and token requests to the same two callbacks on this object. The
 * checkingEnvironment flag marks a pending check, so that check's success is not read as a token.
 * A startVerify made during a check is parked in verifyRequested and issued once the check
 * succeeds. Any failure clears both flags and passes the raw result to the listener. init must run
 * first, because with a null helper both checks and token requests do nothing.
 */
package com.dalvano.nest_tree.moudle_main.imp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.moudle_main.impl.UmVerifyImpl
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.json.JSONObject

/**
 * 友盟一键登录：init 初始化，checkEnvironment 检查本机号码认证环境，startVerify 在环境可用后取 token；
 * 取到 token 回调 onVerifyFailure(token)，失败回调 onVerifySuccess(原因)，与首页的处理对应
 */
class UmVerifyImp private constructor() : UMTokenResultListener {

    private var context: Context? = null
    private var activity: AppCompatActivity? = null
    private var helper: UMVerifyHelper? = null
    private var listener: UmVerifyImpl? = null
    private var checkingEnvironment = false
    private var verifyRequested = false

    fun init(context: Context) {
        this.context = context.applicationContext
        // The activity is kept only when init gets an AppCompatActivity. A destroy observer is
        // added only for a page not already held, and it clears the reference only if that page is
        // still the held one, so a newer page is not dropped.
        activity = (context as? AppCompatActivity)?.also { page ->
            if (page !== activity) page.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (activity === page) activity = null
                    if (listener === page) listener = null
                }
            })
        }
        helper = UMVerifyHelper.getInstance(context.applicationContext, this).also {
            it.setAuthSDKInfo(AppGlobal.SlipcaseGlobal.SDKKeyConfig().umengSecret)
        }
    }

    fun checkEnvironment() {
        // Set before the call so that the next success callback is treated as the check result.
        checkingEnvironment = true
        helper?.checkEnvAvailable(SERVICE_TYPE_LOGIN)
    }

    fun startVerify(listener: UmVerifyImpl) {
        this.listener = listener
        // 首页拉起的一键登录用全屏授权页，可切换到短信登录
        val page = activity
        if (page != null && helper != null) {
            BaseUIConfig.createPageConfig(UmengVerifyConstant.UI_TYPE.FULL_PORT, page, helper)?.configure()
        }
        if (checkingEnvironment) verifyRequested = true else helper?.getLoginToken(context, TOKEN_TIMEOUT)
    }

    override fun onTokenSuccess(ret: String) {
        if (checkingEnvironment) {
            checkingEnvironment = false
            if (verifyRequested) {
                verifyRequested = false
                helper?.getLoginToken(context, TOKEN_TIMEOUT)
            }
            return
        }
        val token = JSONObject(ret).optString("token")
        // optString yields an empty string when the result has no token field, and such results
        // are dropped. A result that is not JSON throws here.
        if (token.isEmpty()) return
        listener?.onVerifyFailure(token)
    }

    override fun onTokenFailed(ret: String) {
        checkingEnvironment = false
        verifyRequested = false
        listener?.onVerifySuccess(ret)
    }

    companion object {
        private const val SERVICE_TYPE_LOGIN = 2
        private const val TOKEN_TIMEOUT = 5000

        /**
         * lazy creates the single instance on first use, synchronized by default; the private
         * constructor leaves getInstance as the only way to get it.
         */
        private val verifyImp by lazy { UmVerifyImp() }

        @JvmStatic
        fun getInstance(): UmVerifyImp = verifyImp
    }
}
