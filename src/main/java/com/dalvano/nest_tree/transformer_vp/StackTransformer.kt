/*
 * Stacks ViewPager pages: left pages slide normally, right pages are held at their resting spot.
 */
package com.dalvano.nest_tree.transformer_vp

import android.view.View

class StackTransformer :
    ABaseTransformer() { // page静止时，显示在上面，拖动时往左无偏移，往右偏移量增大
    override fun onTransform(view: View, position: Float) {
        view.translationX =
            if (position < 0) 0f else view.width * -position // Counteract the default slide transition
    }
}
