/*
 * Animator listener that does nothing: its end callback is empty, so the animation ending triggers
 * nothing.
 */
package com.dalvano.nest_tree.module_make.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class StickerImgMenuDismissListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
