/*
 * Shifts pages within one position of centre back by half their offset; for example, width 1000 at
 * 0.5 gives -250.
 */
package com.dalvano.nest_tree.transformer_vp

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 视差切换：滑动时页面内容以一半的速度跟随，形成层次感
 */
class ParallaxTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = if (position > -1 && position < 1) -page.width * position / 2 else 0f
    }
}
