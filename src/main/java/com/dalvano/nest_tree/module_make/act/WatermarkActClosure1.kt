package com.dalvano.nest_tree.module_make.act

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * State must hold target, view and join point in that order, or the casts throw.
 */
internal class WatermarkActClosure1(args: Array<Any?>) : AroundClosure(args) {
    // Runs the woven click body with the captured target, view and join point.
    override fun run(argsArray: Array<Any?>): Any? {
        WatermarkAct.onClickAroundBody(state[0] as WatermarkAct, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
