/*
 * Shared base for the login page styles built on a UMVerifyHelper. A factory picks the concrete
 * style, and each style's configure() can read the dp screen size measured here and use the
 * switch-login link built here. screenWidth and screenHeight stay 0 until updateScreenSize runs.
 * release() undoes configure() by clearing both listeners and both kinds of custom registration on
 * the helper.
 */
package com.dalvano.nest_tree.umeng_verify.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.PixelUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.umeng_verify.R
import com.dalvano.nest_tree.umeng_verify.UmengVerifyConstant
import com.dalvano.nest_tree.umeng_verify.impl.AuthPageConfig
import com.dalvano.nest_tree.umeng_verify.style.DialogPortConfig
import com.dalvano.nest_tree.umeng_verify.style.FullPortConfig
import com.umeng.umverify.UMVerifyHelper
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 自定义页面抽象类
 *
 * @param mActivity
 * @param authHelper
 */
abstract class BaseUIConfig(mActivity: AppCompatActivity, authHelper: UMVerifyHelper) : AuthPageConfig {
    companion object {
        /**
         * Returns DialogPortConfig only for DIALOG_PORT; any other type, null included, gives
         * FullPortConfig, so the result is never null. A null activity or helper fails with
         * NullPointerException in either subclass constructor, which applies !! to both.
         */
        @JvmStatic
        fun createPageConfig(
            type: UmengVerifyConstant.UI_TYPE?,
            activity: AppCompatActivity?,
            helper: UMVerifyHelper?
        ): AuthPageConfig? {
            return if (type == UmengVerifyConstant.UI_TYPE.DIALOG_PORT) DialogPortConfig(activity,
                helper
            )
            else FullPortConfig(
            activity, helper)
        }
    }
    var activity: AppCompatActivity = mActivity
    /**
     * Page size in dp, written only by updateScreenSize. JvmField exposes both as plain fields to
     * Java callers.
     */
    @JvmField
    var screenWidth = 0
    @JvmField
    var screenHeight = 0
    /**
     * The switch link TextView is created with this application context, not the activity.
     */
    @JvmField
    var appContext: Context = ContextProvider.getInstance().application
    @JvmField
    var authHelper: UMVerifyHelper = authHelper
    /**
     * Builds a centred wrap-content link with a right arrow; its LayoutParams are RelativeLayout
     * ones. index is the top margin in dp, converted to px, so 409 puts the link 409 dp below the
     * parent's top.
     */
    fun createSwitchLoginView(index: Int): View {
        val mTvSwitch = TextView(appContext)
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, PixelUtils.dp2px(ContextProvider.getInstance().context, index.toFloat()), 0, 0)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        mTvSwitch.setText(R.string.switch_login_hint)
        mTvSwitch.setTextColor(ResLoaderUtils.getColor(R.color.color_181818))
        mTvSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        mTvSwitch.compoundDrawablePadding = PixelUtils.dp2px(ContextProvider.getInstance().context, 3f)
        mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, ResLoaderUtils.getDrawable(R.mipmap.ic_third_switch_login_right_arrow), null)
        mTvSwitch.layoutParams = lp
        return mTvSwitch
    }

    /**
     * 更新页面宽高，根据传入的横竖屏，切换时适配dp
     *
     * @param orientation
     */
    fun updateScreenSize(orientation: Int) {
        // 开发者根据自己的需求配置
        val screenHeight =
            PixelUtils.px2dp(ContextProvider.getInstance().context, PixelUtils.getScreenHeight(ContextProvider.getInstance().context))
        // These locals shadow the fields; the branches below write the fields through this.
        val screenWidth =
            PixelUtils.px2dp(ContextProvider.getInstance().context, PixelUtils.getScreenWidth(ContextProvider.getInstance().context))
        val rotation = activity.windowManager.defaultDisplay.rotation
        var sensor = orientation
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            // 跟随下层方向时，取 Activity 请求的方向
            sensor = activity.requestedOrientation
        }
        // Landscape requests map to ROTATION_90 and portrait requests to ROTATION_180, so only
        // landscape swaps. Any other request falls back to the display rotation.
        val orientation2 = when (sensor) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> Surface.ROTATION_90
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> Surface.ROTATION_180
            else -> rotation
        }
        when (orientation2) {
            // With a measured 360 x 640 dp, rotation 90 or 270 stores screenWidth 640 and
            // screenHeight 360.
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                this.screenWidth = screenHeight
                this.screenHeight = screenWidth
            }
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                this.screenWidth = screenWidth
                this.screenHeight = screenHeight
            }
        }
    }


    override fun onResume() {

    }

    /**
     * Detaches both listeners and drops the view and XML registrations, so the next configure() on
     * this helper starts without this page's leftovers.
     */
    override fun release() {
        authHelper.setAuthListener(null)
        authHelper.setUIClickListener(null)
        authHelper.removeAuthRegisterViewConfig()
        authHelper.removeAuthRegisterXmlConfig()
    }
}
