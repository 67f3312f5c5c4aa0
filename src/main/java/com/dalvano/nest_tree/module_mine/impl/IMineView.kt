/*
 * Single callback through which the presenter hands every result to the view.
 */
package com.dalvano.nest_tree.module_mine.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface IMineView:IBaseView {
    fun showResult(result:Any)
}
