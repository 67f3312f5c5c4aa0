/*
 * View contract extending IBaseView with one data-binding callback.
 */
package com.dalvano.nest_tree.module_template

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface TemplateImpl :IBaseView {
    /**
     * The payload is untyped, so implementers must check or cast it.
     */
    fun bindData(data : Any)
}
