/*
 * Zero-argument function object that builds a new FrameAdapter each time it is invoked.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.module_make.ad.FrameAdapter

internal object FrameAdapterFactory : () -> FrameAdapter {
    override fun invoke(): FrameAdapter {
        return FrameAdapter()
    }
}
