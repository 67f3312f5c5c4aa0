package com.dalvano.nest_tree.lib_base.action

import android.os.Bundle

/**
 * 页面跳转传参用的 Bundle
 */
object BundleAction {

    /**
     * 每次取一个新的 Bundle，避免不同跳转之间的参数互相影响
     */
    val bundle: Bundle
        get() = Bundle()
}
