/*
 * Base class that forwards every ViewPager2 transform call, with its page and position unchanged,
 * to the subclass's onTransform.
 */
package com.dalvano.nest_tree.transformer_vp

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 页面切换动画基类：子类在 onTransform 中按页面位置（-1 左、0 当前、1 右）设置页面的变换
 */
abstract class ABaseTransformer : ViewPager2.PageTransformer {

    abstract fun onTransform(view: View, position: Float)

    override fun transformPage(page: View, position: Float) {
        onTransform(page, position)
    }
}
