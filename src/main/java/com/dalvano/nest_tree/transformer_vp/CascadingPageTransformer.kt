/*
 * Gives ViewPager pages a cascading look: pages at or left of centre rotate and slide out, while
 * pages to the right are held in place, shrunk and lowered.
 */
package com.dalvano.nest_tree.transformer_vp

import android.annotation.SuppressLint
import android.view.View
import androidx.viewpager.widget.ViewPager

class CascadingPageTransformer : ViewPager.PageTransformer {
    private var scaleOffset = 40
    fun setScaleOffset(offset: Int) {
        this.scaleOffset = offset
    }

    @SuppressLint("NewApi")
    override fun transformPage(page: View, position: Float) {
        if (position <= 0.0f) {
            page.translationX = 0f
            page.rotation = 45 * position
            // Integer width/3 times position: width 900 at position -0.5 gives -150 px, with a
            // rotation of -22.5 degrees.
            page.translationX = (page.width / 3 * position)
        } else {
            // With width 1000, offset 40 and position 1, the scale is 0.96 and the page drops 32
            // px.
            val scale = (page.width.toFloat() - scaleOffset * position) / page.width.toFloat()
            page.scaleX = scale
            page.scaleY = scale
            page.translationX = (-page.width.toFloat() * position)
            page.translationY = (scaleOffset * 0.8f * position)
        }
    }
}
