/*
 * Callbacks for the login screen: loading state, code sent, login or restore success, errors, the
 * raw check response and the resolved mobile number.
 */
package com.dalvano.nest_tree.module_slipase_login.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SlipcaseLoginViewImpl : IBaseView {
    fun showLoading()
    fun dismissLoading()
    fun onCodeSent()
    fun onLoginSuccess()
    fun onError(msg: String?)
    fun onRestoreSuccess()
    fun onSmsResponse(response: String)
    fun onMobileReady(mobile: String?)

}
