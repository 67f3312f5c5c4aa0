/*
 * Styles the half-screen portrait login dialog. configure() first clears earlier registrations and
 * measures the screen in dp. It then sizes the controls from that width, registers a switch-login
 * link and a title layout with a close button, and applies the UI config. Last, it installs a
 * click listener that warns when the agreement is left unchecked.
 */
package com.dalvano.nest_tree.umeng_verify.style

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.base.BaseUIConfig
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * 经典半屏登录框自定义
 *
 */
class DialogPortConfig(activity: AppCompatActivity?, authHelper: UMVerifyHelper?) :
    BaseUIConfig(activity!!, authHelper!!) {
    private val packageName: String = AppUtils.getAppPackageName()

    override fun configure() {
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()
        // Exactly on API 26 the page follows the activity below it; otherwise it is sensor
        // portrait. The same value feeds updateScreenSize and setScreenOrientation, so the
        // measured size and the page orientation agree.
        val orientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        updateScreenSize(orientation)
        val hendu = (screenHeight - 50) / 10
        // 以页面宽度(dp)为基准计算各控件位置
        val wendu = screenWidth.toFloat()


        // Tapping the link quits the login page. Its top margin is 0.93 x width, e.g. 334 dp at a
        // 360 dp width (334.8 truncated).
        authHelper.addAuthRegistViewConfig("switch_login_hint", UMAuthRegisterViewConfig.Builder()
            .setView(createSwitchLoginView((0.93f * wendu).toInt()))
            .setRootViewId(0)
            .setCustomInterface { authHelper.quitLoginPage() }
            .build())
        authHelper.addAuthRegisterXmlConfig(
            UMAuthRegisterXmlConfig.Builder()
                .setLayout(
                R.layout.umeng_view_dialog_port_title_layout,
                object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        // Tapping btn_close in the title layout quits the login page.
                        findViewById(R.id.btn_close).setOnClickListener { v: View? ->
                            authHelper.quitLoginPage()
                        }
                    }
                })
            .build())
        // Offsets scale with width. At 360 dp the logo is 360 wide and 126 tall (360 / 2.84), and
        // the slogan sits 180 dp down and the number 208 dp down. The login button sits 270 dp
        // down and is 320 dp wide. The checkbox starts unchecked, and the dialog gets the full
        // measured width and height.
        val builder = UMAuthUIConfig.Builder()
            .setAppPrivacyTwo("《隐私协议》", "http://app.example/privacy/")
            .setAppPrivacyColor(ResLoaderUtils.getColor(R.color.black),
                ResLoaderUtils.getColor(R.color.nav_txt_on))
            .setProtocolGravity(Gravity.LEFT)
            .setPrivacyConectTexts(arrayOf("和", "", ""))
            .setPrivacyBefore("我已认真阅读并同意书壳")
            .setPrivacyOperatorIndex(1)
            .setPrivacyState(false)
            .setCheckboxHidden(false)
            .setNavHidden(true)
            .setSwitchAccHidden(true)
            .setNavReturnHidden(true)
            .setDialogBottom(false)
            .setLogBtnToastHidden(true)
            .setProtocolAction("com.dalvano.nest_tree.protocolWeb")
            .setPackageName(packageName)
            .setNavColor(Color.TRANSPARENT)
            .setWebNavColor(Color.BLUE)
            .setLogoOffsetY(0)//logo图片y偏移
            .setLogoWidth(screenWidth)
            .setLogoHeight((wendu / 2.84f).toInt())
            .setLogoImgPath("ic_slipcase_login_logo")

            .setSloganOffsetY((0.50f * wendu).toInt())
            .setSloganTextSizeDp(11)


            .setNumFieldOffsetY((0.58f * wendu).toInt())
            .setNumberSizeDp(17)

            .setLogBtnWidth(screenWidth-40)
            .setLogBtnHeight(48)
            .setLogBtnTextSizeDp(14)
            .setLogBtnOffsetY((wendu*0.75f).toInt())

            .setPageBackgroundPath("common_corner_8dp_white")


            .setCheckedImgPath("check_login_style")
            .setLogBtnBackgroundPath("login_btn_bg")


            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setDialogWidth(screenWidth)
            .setDialogHeight(screenHeight)
            .setScreenOrientation(orientation)
        authHelper.setAuthUIConfig(builder.create())


        // The event JSON is parsed first, so malformed input, or a 700002 event without isChecked,
        // ends in the catch with no toast. Only 700002 acts: it shows the agreement toast when the
        // box is unchecked.
        authHelper.setUIClickListener { code, context, jsonString ->
            try {
                val jsonObject = JSONObject(jsonString)
                when (code) {
                    "700000" -> {}
                    "700001" -> {}
                    // 未勾选协议时提示
                    "700002" -> {
                        if (!jsonObject.getBoolean("isChecked")) ToastUtils.show(ResLoaderUtils.getString(R.string.login_service_agreement))
                    }
                    "700003" -> {}
                    "700004" -> {}
                }
            } catch (e: JSONException) {
            }
        }
    }
}
