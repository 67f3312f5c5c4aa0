/*
 * Opens routed pages through ARouter, optionally with a Bundle and with enter and exit animations.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 功能描述: 路由跳转
 */
object NAV {

    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    /**
     * 带转场动画跳转
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(activity: Activity, path: String, enterAnim: Int, exitAnim: Int, bundle: Bundle? = null) {
        // Navigating with the activity as the context lets ARouter apply the transition to it.
        ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim).navigation(activity)
    }
}
