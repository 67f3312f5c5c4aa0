/*
 * Styles the full-screen portrait login page with fixed dp positions. configure() installs a click
 * listener that closes both the page and its host activity on code 700000. It then clears earlier
 * registrations, adds a switch link that opens another login route, and applies the UI config.
 * Unlike the dialog style, it never calls updateScreenSize, so its layout does not depend on the
 * measured screen size.
 */
package com.dalvano.nest_tree.umeng_verify.style

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig
import com.blankj.utilcode.util.AppUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMCustomInterface
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * 全屏登录界面自定义
 *
 */
class FullPortConfig(activity: AppCompatActivity?, authHelper: UMVerifyHelper?) :
    BaseUIConfig(activity!!, authHelper!!) {
    private val packageName: String = AppUtils.getAppPackageName()
    override fun configure() {
        // On 700000 this listener quits the auth page and also finishes the host activity. Other
        // codes do nothing, and the catch absorbs unparseable JSON.
        authHelper.setUIClickListener(object : UMAuthUIControlClickListener {
            override fun onClick(code: String, context: Context, jsonString: String) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    when (code) {
                        "700000" ->  {
                            authHelper.quitLoginPage()
                            activity.finish()
                        }
                        "700001" -> {}
                        "700002" -> {}
                        "700003" -> {}
                        "700004" -> {}
                    }
                } catch (e: JSONException) {
                }
            }
        })
        authHelper.removeAuthRegisterXmlConfig() //清除自定义布局
        authHelper.removeAuthRegisterViewConfig() //清理自定义控件
        // The link sits 409 dp down, between the login button (bottom at 343 + 46 = 389 dp) and
        // the privacy text at 451 dp.
        authHelper.addAuthRegistViewConfig("switch_msg", UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchLoginView(409))
                .setRootViewId(0)
                .setCustomInterface(object : UMCustomInterface {
                    // Navigates from ActivityManager.getTopActivity(), not from the host activity,
                    // to the login route with a left slide-in animation, then quits the auth page.
                    override fun onClick(context: Context) {
                        NAV.navigate(ActivityManager.getTopActivity(),"/login/SlipcaseLoginActivity",R.anim.left_in_activity,0)
                        authHelper.quitLoginPage()
                    }
                }).build())
        // Same rule as the dialog style: follow the activity below on API 26 only, otherwise use
        // sensor portrait.
        val orientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Every position is fixed dp from the top: logo 68 to 200 (68 + 132), slogan 266, number
        // 285, button 343, privacy 451. The agreement box starts checked, and the status bar and
        // nav bar share the background colour. The same enter and exit animation pair is passed
        // for both opening and closing.
        authHelper.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "http://app.example/privacy/")
                .setAppPrivacyTwo("《隐私协议》", "http://app.example/privacy/")
                .setAppPrivacyColor(Color.parseColor("#7b7b7b"), Color.parseColor("#FA7268"))
                .setProtocolGravity(Gravity.LEFT)
                .setProtocolLayoutGravity(Gravity.LEFT)
                .setPrivacyOperatorIndex(2)
                .setPrivacyConectTexts(arrayOf("、", "和", ""))
                .setPrivacyBefore("已阅读并同意")
                .setCheckedImgPath("check_login_style") //代认同图片路径
                .setPrivacyState(true)
                .setSwitchAccHidden(true)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setStatusBarColor(ResLoaderUtils.getResources().getColor(R.color.common_background_color))
                .setStatusBarUIFlag(1)
                .setStatusBarHidden(false)
                .setNavColor(ResLoaderUtils.getResources().getColor(R.color.common_background_color))
                .setNavReturnHidden(false)
                .setNavReturnImgPath("ic_third_login_back")
                .setNavReturnScaleType(ImageView.ScaleType.CENTER)
                .setLogoOffsetY(68)
                .setLogoImgPath("ic_chart_third_login_logo")
                .setLogoWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setLogoHeight(132)
                .setLogoScaleType(ImageView.ScaleType.CENTER)
                .setSloganOffsetY(266)
                .setSloganTextSize(12)
                .setNumFieldOffsetY(285)
                .setNumberSize(26)
                .setNumberColor(ResLoaderUtils.getResources().getColor(R.color.color_181818))
                .setLogBtnOffsetY(343)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnHeight(46)
                .setLogBtnTextSize(15)
                .setPrivacyOffsetY(451)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")

                .setProtocolAction("com.dalvano.nest_tree.protocolWeb")
                .setScreenOrientation(orientation)
                .create()
        )
    }
}
