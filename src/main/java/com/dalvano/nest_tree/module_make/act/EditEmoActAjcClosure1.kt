/*
 * Runs an around-advice closure: run() takes the EditEmoAct and the JoinPoint from slots 0 and 1
 * of its state and calls startMakeGif_aroundBody0, always returning null.
 */
package com.dalvano.nest_tree.module_make.act

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * EditEmoActAjcClosure1
 * @Desc: AOP 环绕通知的闭包
 */
class EditEmoActAjcClosure1(array: Array<Any?>) : AroundClosure(array) {
    override fun run(args: Array<Any?>?): Any? {
        var substitute = this.state
        var data_0 = substitute.get(0) as EditEmoAct
        var data_1 = substitute.get(1) as JoinPoint
        EditEmoAct.startMakeGif_aroundBody0(data_0,data_1)
        return null
    }
}
