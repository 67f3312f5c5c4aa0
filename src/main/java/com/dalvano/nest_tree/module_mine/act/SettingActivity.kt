/*
 * Shows the settings screen and handles its actions: profile, rating, privacy policy, about, cache
 * clearing, dark mode, logout and account cancellation. initView registers the menu rows and the
 * dark-mode switch, and onClick tells the rows apart by comparing the tapped view with each
 * binding field. Plain logout clears the stored login info and the is_environment flag, then
 * routes to the login page. Cancellation goes through MinePresenter, and showResult runs the same
 * sign-out steps.
 */
package com.dalvano.nest_tree.module_mine.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.manager.CacheDataManager
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.appstore.AppStoreUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActSettingBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.dalvano.nest_tree.widget_ui.SwitchButton
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.hjq.bar.TitleBar
import com.hjq.bar.style.LightBarStyle
import com.hjq.bar.style.NightBarStyle
import com.hjq.toast.ToastUtils
import com.xuexiang.xaop.annotation.SingleClick

@Route(path = "/mine/SettingActivity")
class SettingActivity : AppActivity<ActSettingBinding,MinePresenter>(),SwitchButton.OnCheckedChangeListener,
    IMineView {
    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }
    override fun getLayoutId(): Int {
        return R.layout.act_setting
    }
    override fun isSwipeBackEnabled(): Boolean {
        // Returns the opposite of the base class's swipe-back setting.
        return !super.isSwipeBackEnabled()
    }

    private var isReady:Boolean=false
    /**
     * Read from the is_environment preference in initView; both sign-out paths remove that key.
     */
    private var isTestEnvironment:Boolean = false

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun initData() {
        // Fills the clear-cache row's right text with the current cache size, and the clear-cache
        // branch refreshes it after clearing.
        binding.itemMeunClearCache.setRightText(CacheDataManager.getCacheSize(this))
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        titleBar.title = "设置"
        titleBar.isLeftVisible = false
        val views: Array<View> = arrayOf(
            binding.itemMeunPersonData,
            binding.itemMeunEvaluate,
            binding.itemMeunPrivacy,
            binding.itemMeunAboutAp,
            binding.itemMeunMsgNotice,
            binding.tvLoginOut,
            binding.itemMeunSwitchTheme,
            binding.itemMenuCancellation,
            binding.itemMeunClearCache
        )
        // Every row listed here leads to onClick, which picks a branch by identity comparison with
        // the binding views.
        setClickListeners(*views)
        binding.btnSwitch.isChecked =DarkModeUtils.isDarkMode(activity)
        NetworkUtils.getIpAddressByWifi().equals("192.168.2.21")
        isTestEnvironment = SpUtil.getBoolean("is_environment")!!
        // The listener is attached only after the initial checked state is set, so that assignment
        // cannot call onCheckedChanged.
        binding.btnSwitch.onCheckedChangeListener = this

    }

    @SingleClick
    override fun onClick(view: View) {

        // Only the privacy-policy branch fills this bundle.
        val bundle = Bundle()

        if (view == binding?.itemMeunPersonData) {
            NAV.navigate("/mine/InformationActivity")
        } else if (view == binding.tvLoginOut) {
            MessageDialog.Builder(context)
                .setTitle("退出登录")
                .setMessage("退出登录，将清除所有缓存数据？") // 确定按钮文本
                .setConfirm(
                    "确定"
                )
                .setCancel("取消")
                .setAutoDismiss(true)
                .setListener(object : MessageDialog.OnListener {
                    // Sign-out steps: drop the saved login record and the environment flag, route
                    // to login, then finish this screen.
                    override fun onConfirm(dialog: BaseDialog?) {
                        //登出

                        KVUtils.getInstance().removeKey("slipcase_login_info")
                        SpUtil.remove("is_environment")
                        NAV.navigate(activity, "/login/LoginAct", 0, 0)
                        finish()
                    }

                    override fun onCancel(dialog: BaseDialog?) {}
                })
                .show()
        } else if (view == binding.itemMeunClearCache) {
            // Glide needs clearMemory on the main thread and clearDiskCache off it, so only the
            // memory clear runs here.
            Glide.get(activity).clearMemory()
            // Disk and app cache clearing run on the pool, and the size label is updated back on
            // the UI thread once clearing completes.
            ThreadManager.getThreadPool().execute {
                CacheDataManager.clearAllCache(this)
                Glide.get(activity).clearDiskCache()
                runOnUiThread {
                    binding.itemMeunClearCache.setRightText(CacheDataManager.getCacheSize(this))
                }

            }
            // The toast shows right away, before the background clearing has finished.
            ToastUtils.show("缓存清除成功")
        } else if (view == binding.itemMeunEvaluate) {
            // The store opens only when one exists for this package; otherwise the tap does
            // nothing.
            if (AppStoreUtils.hasAppStore(this, AppUtils.getAppPackageName())) AppStoreUtils.openAppStore(
                this,
                AppUtils.getAppPackageName()
            )
        } else if (view == binding.itemMeunPrivacy) {
            // The policy URL comes from a string resource and reaches the browser page under the
            // "url" key.
            bundle.putString("url", ResLoaderUtils.getString(R.string.SLIPCASE_POLICY_URL))
            NAV.navigate("/common/CommonBrowserActivity", bundle)
        } else if (view == binding.itemMeunAboutAp) {
            openActivity(AboutAct::class.java)
        } else if (view == binding.itemMenuCancellation) {
            MessageDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("注销账号会清除该账号所有制作过的表情和相关数据？") // 确定按钮文本
                .setConfirm(
                    "确定"
                )
                .setCancel("取消")
                .setAutoDismiss(true)
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                         //执行注销操作
                        presenter.logout()
                    }

                    override fun onCancel(dialog: BaseDialog?) {}
                })
                .show()
        }
    }

    override fun onCheckedChanged(button: SwitchButton?, isChecked: Boolean) {
        // Checked switches to night mode and stores 2; unchecked switches to day mode and stores
        // 1, and the TitleBar default style follows each choice.
        if (isChecked) {
            TitleBar.setDefaultStyle(NightBarStyle())
            DarkModeUtils.applyNightMode(activity)
            DarkModeUtils.setDarkMode(context, 2)
        } else {
            DarkModeUtils.applyDayMode(activity)
            TitleBar.setDefaultStyle(LightBarStyle())
            DarkModeUtils.setDarkMode(context, 1)
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Presenter callback after cancellation; it repeats the logout dialog's steps in the same
     * order.
     */
    override fun showResult(data: Any) {
        KVUtils.getInstance().removeKey("slipcase_login_info")
        SpUtil.remove("is_environment")
        NAV.navigate(activity, "/login/LoginAct", 0, 0)
        finish()
    }
}
