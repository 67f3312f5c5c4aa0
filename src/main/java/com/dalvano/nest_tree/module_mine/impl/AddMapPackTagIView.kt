/*
 * View callbacks for tag results, told apart by an integer type.
 */
package com.dalvano.nest_tree.module_mine.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface AddMapPackTagIView : IBaseView {
    fun onSuccessRespond(data: Any, type: Int)
}
