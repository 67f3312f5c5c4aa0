/*
 * Listener for a one-key verification token and a preparation result.
 */
package com.dalvano.nest_tree.module_slipase_login.impl

interface UmVerifyImpl {
    fun onTokenReceived(token: String?)
    fun onPrepareResult(result: String?)
}
