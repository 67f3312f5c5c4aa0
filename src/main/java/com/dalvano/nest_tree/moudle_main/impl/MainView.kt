/*
 * Screen contract that receives the phone number resolved from a token.
 */
package com.dalvano.nest_tree.moudle_main.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface MainView : IBaseView {
    fun showMobile(mobile: String?)
}
