/*
 * View contract that receives every loaded home-screen result through one untyped callback.
 */
package com.dalvano.nest_tree.module_recommed.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface HomeImpl: IBaseView {
    fun showData(obj: Any)
}
