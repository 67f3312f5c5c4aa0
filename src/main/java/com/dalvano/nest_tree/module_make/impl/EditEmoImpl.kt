package com.dalvano.nest_tree.module_make.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface EditEmoImpl : IBaseView {
    fun onResult2(result: Any)
}
