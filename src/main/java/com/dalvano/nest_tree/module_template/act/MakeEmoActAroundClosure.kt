package com.dalvano.nest_tree.module_template.act

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MakeEmoActAroundClosure : AroundClosure {
    constructor(args: Array<Any?>) : super(args) {

    }

    override fun run(args: Array<Any?>): Any? {
        // The woven arguments come from the closure's own state, not from the call
        val state = this.state
        MakeEmoAct.captureSnapshots(
            state[0] as MakeEmoAct,
            state[1] as JoinPoint
        )
        return null
    }
}
