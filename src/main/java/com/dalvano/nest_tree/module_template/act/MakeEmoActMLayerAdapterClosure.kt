/*
 * A factory function object that returns a fresh DragAndSwipeAdapter each time it is invoked.
 */
package com.dalvano.nest_tree.module_template.act

import com.dalvano.nest_tree.common.ad.chart.DragAndSwipeAdapter

object MakeEmoActMLayerAdapterClosure : () -> DragAndSwipeAdapter {
    override operator fun invoke() = DragAndSwipeAdapter()
}
