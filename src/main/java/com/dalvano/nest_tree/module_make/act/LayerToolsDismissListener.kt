/*
 * Animator listener that, after the base end handling, hides the home control menu's llFrameEdt
 * view once the attached animation ends.
 */
package com.dalvano.nest_tree.module_make.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class LayerToolsDismissListener(private val act: CompilerAct) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        act.binding!!.includeHomeControlMenu.llFrameEdt.visibility = View.GONE
    }
}
