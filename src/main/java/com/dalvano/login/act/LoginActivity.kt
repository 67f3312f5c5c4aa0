/*
 * Drives a two-stage SMS login screen: the user first enters a phone number, then a verification
 * code in a field that takes its place. Taps on the submit button go through getVerificationCode,
 * which asks the presenter to check the number. The presenter answers through onSmsResponse, which
 * either offers account restoration or moves on to sending or verifying a code. Which stage is
 * active is read from the visibility of the code-input container, which onCodeSent turns on while
 * hiding the phone container. loginPhone is the shared number every presenter call uses; it is set
 * from the phone field or from onMobileReady.
 */
package com.dalvano.login.act

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.login.R
import com.dalvano.login.databinding.ActLoginBinding
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.manager.InputTextManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.module_slipase_login.impl.SlipcaseLoginViewImpl
import com.dalvano.nest_tree.module_slipase_login.presenter.SlipcaseLoginPresenter
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.xuexiang.xaop.annotation.SingleClick
import com.ixbenex.auxiliaryjar.NoUnderLine.I_ClickableSpan
import com.ixbenex.auxiliaryjar.NoUnderLine.NoUnderLineTextUtil
import com.ixbenex.auxiliaryjar.NoUnderLine.PairEntity

/**
 * Router path under which other screens open this activity.
 */
@Route(path = "/login/LoginAct")
class LoginActivity : AppActivity<ActLoginBinding, SlipcaseLoginPresenter>(),
    SlipcaseLoginViewImpl, I_ClickableSpan {
    /**
     * Phone number passed to every presenter call; being lateinit, reading it before
     * onMobileReady, getVerificationCode or onSmsResponse assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginPhone: String
    /**
     * A null mobile is ignored, leaving any previously stored number in place.
     */
    override fun onMobileReady(mobile: String?) {
        if (mobile != null) {
            loginPhone = mobile
        }
    }

    /**
     * 记录用户是否已触发验证码请求
     */
    private var verificationRequested = false

    /**
     * Returns the opposite of the base class's answer, so back blocking here is the inverse of the
     * AppActivity default.
     */
    override fun isBackBlocked(): Boolean {
        return !super.isBackBlocked()
    }


    /**
     * The clicked entity is not inspected, and all three agreement spans built in initView carry
     * the same mark, so every span opens the same policy URL in the common browser activity.
     */
    override fun onPolicyClick(paramEntity: PairEntity) {
        val bundle = Bundle().apply {
            putString("url", ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL))
        }
        NAV.navigate("/common/CommonBrowserActivity", bundle)
    }

    override fun createPresenter() = SlipcaseLoginPresenter(this)
    public override fun getExitAnimation(): Int = R.anim.ios_out_window
    /**
     * Same inversion as isBackBlocked: the base default is flipped here for swipe-back and below
     * for title-bar hiding.
     */
    override fun isSwipeBackDisabled(): Boolean {
        return !super.isSwipeBackDisabled()
    }

    public override fun isTitleBarHidden(): Boolean {
        return !super.isTitleBarHidden()
    }

    /**
     * Posts event code 2003 before the base setup runs; onKeyDown posts the same code when leaving
     * via back.
     */
    override fun onTitleBarCreated(bar: TitleBar?) {
        EventBusUtils.post(EventMessage<Any>(2003))
        super.onTitleBarCreated(bar)
    }

    override fun getLayoutId() = R.layout.act_login

    /**
     * Fades in the policy text, which onCodeSent later reuses to show the number the code was sent
     * to.
     */
    override fun playFadeIn() {
        binding.loginPolicyTxt.startAnimation(
            AnimationUtils.loadAnimation(
                ContextProvider.getInstance().context, R.anim.fragment_fade_enter
            )
        )
    }

    /**
     * 停用
     */
    override fun dismissLoading() {
        // Takes the submit button through its progress state straight to its success state, then
        // clears and unfocuses the code field so a later attempt starts empty.
        binding.loginBtnSubmit.showProgress()
        binding.loginBtnSubmit.showSucceed()
        binding.includeInputVerficationCode.loginInputVerificationCode.setText("")
        binding.includeInputVerficationCode.loginInputVerificationCode.clearFocus()
        setBackgroundTo(titleBar)
    }


    /**
     * Uses the activity's generic loading dialog rather than the button's own progress state.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    /**
     * Switches the screen to the code stage; once the code container is visible,
     * getVerificationCode and onSmsResponse both take their verify branch instead of requesting
     * another code.
     */
    override fun onCodeSent() {
        setBackgroundTo(titleBar)
        binding.rlAgreement.visibility = View.GONE
        binding.loginPolicyTxt.visibility = View.VISIBLE

        // The prefix gets a grey whose shade depends on dark mode at size 12, and the number
        // follows in the highlight colour at size 14.
        SpannableStringUtils.with(binding.loginPolicyTxt).append("验证码已发送至+86 ")
            .setForegroundColor(
                if ((DarkModeUtils.isDarkMode(
                        ContextProvider.getInstance().context
                    ))
                ) ResLoaderUtils.getColor(R.color.common_color_D2D2D2) else ResLoaderUtils.getColor(R.color.color_7B7B7B)
            )
            .setFontSize(12, true)
            .append(loginPhone)
            .setForegroundColor(ResLoaderUtils.getColor(R.color.nav_txt_on))
            .setFontSize(14, true)
            .create()
        // The phone field is cleared only after loginPhone has been rendered, so from here the
        // number lives in loginPhone alone.
        binding.includeInputPhone.loginInputPhone.setText("")
        binding.includeInputPhone.loginInputPhone.clearFocus()
        binding.loginBtnSubmit.reset()
        binding.loginBtnSubmit.text = "登录"
        binding.loginOperationTxt.text = "输入验证码"
        // Binds the submit button to the code field, so the button now follows the code input
        // instead of the phone input.
        InputTextManager.with(this).addView(binding.includeInputVerficationCode.loginInputVerificationCode)
            .setMain(binding.loginBtnSubmit).build()
        binding.loginExplainTxt.visibility = View.GONE
        binding.includeInputVerficationCode.loginInputVerificationCodeContainerLayout.visibility =
            View.VISIBLE
        binding.includeInputPhone.loginInputPhoneContainerLayout.visibility = View.GONE
        // The countdown length comes from a resource integer and starts at once; resends during
        // the code stage go through the countdown button in onClick.
        binding.includeInputVerficationCode.loginCountdownBtn.setTotalTime(
            ResLoaderUtils.getInteger(
                R.integer.sms_code_countdown_time
            )
        )
        binding.includeInputVerficationCode.loginCountdownBtn.start()
    }

    /**
     * Reached after restoreData, which is triggered from the restore dialog's confirm; the button
     * is reset before a one-key login is attempted.
     */
    override fun onRestoreSuccess() {
        binding.loginBtnSubmit.reset()
        presenter.startOneKeyLogin()
    }

    /**
     * 登录成功
     */
    override fun onLoginSuccess() {
        finishPage()
    }

    /**
     * 短信验证码统一处理
     *
     * @param data 服务器返回信息
     */
    override fun onSmsResponse(data: String) {
        // Any response text containing the character "0" leads to the restore dialog; confirming
        // calls restoreData with the stored number, while cancelling only dismisses the dialog and
        // resets the button.
        if (data.contains("0")) {
            MessageDialog.Builder(context)
                .setTitle("恢复账号数据")
                .setMessage("该账号已被注销，若找回数据请点击“确定”即可恢复账号数据")
                .setConfirm(R.string.common_confirm)
                .setCancelable(true)
                .setListener(object : MessageDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                        binding.loginBtnSubmit.reset()
                    }

                    override fun onConfirm(dialog: BaseDialog) {
                        presenter.restoreData(loginPhone)
                    }

                })
                .show()
        } else {
            // 记录验证码已请求
            verificationRequested = true
            // In the code stage the trimmed code is submitted straight away; the !! throws if the
            // helper yields null.
            if (binding.includeInputVerficationCode.loginInputVerificationCodeContainerLayout.getVisibility() == View.VISIBLE) {
                presenter.loginWithSmsCode(
                    loginPhone,
                    AssignmentViewUtils.getTrimmedEditText(binding.includeInputVerficationCode.loginInputVerificationCode)!!
                )
                return
            }
            // Otherwise the phone stage continues: the button shows progress, a code is sent to
            // the number currently in the phone field, and that number is stored for later calls.
            binding.loginBtnSubmit.showProgress()
            //发送验证码
            presenter.sendVerifyCode(AssignmentViewUtils.getTrimmedEditText(binding.includeInputPhone.loginInputPhone))
            loginPhone = AssignmentViewUtils.getTrimmedEditText(binding.includeInputPhone.loginInputPhone)!!
        }

    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // Leaves this as the only open activity, so finishAll in onKeyDown closes the app's
        // screens from here.
        ActivityManager.finishOtherActivities(LoginActivity::class.java)
        mActivityConfig.setEnabled(false)
        // Makes three agreement phrases inside the combined agreement text clickable in the
        // highlight colour; clicks arrive at onPolicyClick through this activity's
        // I_ClickableSpan.
        NoUnderLineTextUtil.setClickableText(
            this, binding.tvAgreement, resources.getString(R.string.chart_agree_txt),
            ResLoaderUtils.getColor(R.color.nav_txt_on),
            PairEntity(
                resources.getString(R.string.chart_agree_one),
                AppGlobal.SlipcaseGlobal.TypeMarkConfig().loginPolicyMark
            ),
            PairEntity(
                resources.getString(R.string.chart_agree_two),
                AppGlobal.SlipcaseGlobal.TypeMarkConfig().loginPolicyMark
            ),
            PairEntity(
                resources.getString(R.string.chart_agree_three),
                AppGlobal.SlipcaseGlobal.TypeMarkConfig().loginPolicyMark
            )
        )

        // Initial stage: the submit button follows the phone field, with a text length of 11.
        InputTextManager.with(this).addView(binding.includeInputPhone.loginInputPhone)
            .setMain(binding.loginBtnSubmit).setTextLength(11).build()
        setOnClickListeners(binding.loginBtnSubmit, binding.includeInputVerficationCode.loginCountdownBtn)
    }


    @SingleClick
    override fun onClick(view: View) {
        if (view == binding.loginBtnSubmit) {
            getVerificationCode()
        } else if (view == binding.includeInputVerficationCode.loginCountdownBtn) {
            // Resends to loginPhone rather than reading the phone field, which onCodeSent has
            // already cleared.
            presenter.sendVerifyCode(loginPhone)
        }
    }

    /**
     * 获取验证码
     */
    private fun getVerificationCode() {
        // Without the agreement box ticked, nothing is sent: a dialog offers to tick it, Confirm
        // ticks it without resubmitting, and the button is reset.
        if (!binding.cbAgreement.isChecked) {
            ToastUtils.show("")
            MessageDialog.Builder(this)
                .setTitle("")
                .setMessage("请勾选服务条款")
                .setConfirm("确认")
                .setCancel("取消")
                .setAutoDismiss(true)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        binding.cbAgreement.isChecked = true
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }

                })
                .show()
            binding.loginBtnSubmit.reset()
            return
        }
        // Same stage test as in onSmsResponse: in the code stage this verifies the entered code
        // rather than requesting a new one.
        if (binding.includeInputVerficationCode.loginInputVerificationCodeContainerLayout.getVisibility() == View.VISIBLE) {
            //验证验证码
            presenter.loginWithSmsCode(loginPhone,
                AssignmentViewUtils.getTrimmedEditText(binding.includeInputVerficationCode.loginInputVerificationCode)!!
            )
            return
        }
        binding.loginBtnSubmit.showProgress()
        //先查账号是否已注销，再由 onSmsResponse 恢复账号或发送验证码
        loginPhone = AssignmentViewUtils.getTrimmedEditText(binding.includeInputPhone.loginInputPhone)!!
        presenter.requestSmsCode(loginPhone)

    }

    /**
     * Any presenter error stops the countdown, shows the button's error state for 1000 and clears
     * the entered code, while the current stage stays unchanged.
     */
    override fun onError(msg: String?) {
        binding.includeInputVerficationCode.loginCountdownBtn.stop()
        binding.includeInputVerficationCode.loginCountdownBtn.onDetachedFromWindow()
        binding.loginBtnSubmit.showError(1000)
        binding.includeInputVerficationCode.loginInputVerificationCode.setText("")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back posts code 2003 and closes every activity; false is returned for all keys, back
     * included.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusUtils.post(EventMessage<Any>(2003))
            ActivityManager.finishAll()
        }
        return false
    }

}
