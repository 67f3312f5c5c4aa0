package com.dalvano.nest_tree.module_make

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dalvano.nest_tree.lib_base.act.BaseActivity

/** Test host for the make tab fragment (the main screen is not part of these tests). */
class MakeHostAct : BaseActivity<MakeHostAct.HostBinding>() {
    override fun initView() {}

    override fun initData() {}

    /** A binding whose root is one empty container. */
    class HostBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater): HostBinding =
                HostBinding(FrameLayout(inflater.context).apply { id = CONTAINER })
        }
    }

    companion object {
        const val CONTAINER = 0x00ff0001
    }
}
