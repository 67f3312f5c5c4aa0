/*
 * Animator listener that does nothing when the animation ends, so finishing the show animation
 * starts no follow-up work.
 */
package com.dalvano.nest_tree.module_make.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class StickerImgMenuShowListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = Unit
}
