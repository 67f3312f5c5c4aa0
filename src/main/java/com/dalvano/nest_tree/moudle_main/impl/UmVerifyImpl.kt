/*
 * Callback pair receiving a JSON string on verification success or failure.
 */
package com.dalvano.nest_tree.moudle_main.impl

interface UmVerifyImpl {
    fun onVerifySuccess(jsonString: String?)
    fun onVerifyFailure(jsonString: String?)
}
