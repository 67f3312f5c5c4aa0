/*
 * Two-outcome request callback: a response of any type, or an error message.
 */
package com.dalvano.nest_tree.common.impl

interface RequestCallbakImpl {
    fun onSuccess(respond: Any)
    fun onError(message: String)
}
