/*
 * Wraps the Umeng one-tap login SDK in one process-wide object that also serves as the SDK's token
 * listener. Callers run init once to build the UMVerifyHelper with the app's secret, set a
 * UmVerifyImpl listener, then call startLogin. The SDK answers through onTokenSuccess or
 * onTokenFailed, which close the login page when done and pass either the token or the raw result
 * text on to that listener.
 */
package com.dalvano.login.imp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig
import com.dalvano.nest_tree.module_slipase_login.impl.UmVerifyImpl
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import org.json.JSONObject

/**
 * 友盟一键登录（登录页）：init 初始化，startLogin 取本机号码的 token；
 * 取到 token 回调 onTokenReceived(token)，失败回调 onPrepareResult(原因)
 */
class UmVerifyImp private constructor() : UMTokenResultListener {

    private var context: Context? = null
    private var helper: UMVerifyHelper? = null
    private var listener: UmVerifyImpl? = null

    fun init(context: Context?) {
        // Only the application context is kept, so this long-lived object holds no Activity.
        this.context = context?.applicationContext
        helper = UMVerifyHelper.getInstance(this.context, this).also {
            it.setAuthSDKInfo(AppGlobal.SlipcaseGlobal.SDKKeyConfig().umengSecret)
        }
    }

    /**
     * 拉起一键登录，取登录 token
     */
    fun startLogin() {
        // 登录页上拉起的一键登录用半屏弹窗，关闭后回到短信登录
        val page = ActivityManager.getTopActivity() as? AppCompatActivity
        // Without an AppCompatActivity on top, the page styling is skipped but the token request
        // below still goes out.
        if (page != null && helper != null) {
            BaseUIConfig.createPageConfig(UmengVerifyConstant.UI_TYPE.DIALOG_PORT, page, helper)?.configure()
        }
        helper?.getLoginToken(context, TOKEN_TIMEOUT)
    }

    fun setVerifyListener(listener: UmVerifyImpl?) {
        this.listener = listener
    }

    override fun onTokenSuccess(ret: String) {
        val result = JSONObject(ret)
        // Only a result whose code equals CODE_TOKEN_SUCCESS carries a token; any other code is
        // passed on as the whole text, and a ret that is not JSON makes the JSONObject constructor
        // throw.
        if (result.optString("code") == CODE_TOKEN_SUCCESS) {
            helper?.quitLoginPage()
            listener?.onTokenReceived(result.optString("token"))
        } else {
            // 授权页已拉起等中间状态
            listener?.onPrepareResult(ret)
        }
    }

    override fun onTokenFailed(ret: String) {
        helper?.quitLoginPage()
        listener?.onPrepareResult(ret)
    }

    companion object {
        private const val TOKEN_TIMEOUT = 5000

        /** 取 token 成功 */
        private const val CODE_TOKEN_SUCCESS = "600000"

        private val verifyImp by lazy { UmVerifyImp() }

        @JvmStatic
        fun getInstance(): UmVerifyImp = verifyImp
    }
}
