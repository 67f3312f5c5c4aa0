/*
 * Receives PreviewPresenter results: either an EmoDetailsEntity or a fixed status string.
 */
package com.dalvano.nest_tree.common.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface PreviewImpl : IBaseView{
    fun showResult(t: Any)
}
