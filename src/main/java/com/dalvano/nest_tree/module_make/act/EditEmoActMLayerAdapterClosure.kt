/*
 * Supplies a new DragAndSwipeAdapter on each call and keeps no state.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.common.ad.chart.DragAndSwipeAdapter

object EditEmoActMLayerAdapterClosure : () -> DragAndSwipeAdapter {
    override fun invoke(): DragAndSwipeAdapter {
        return DragAndSwipeAdapter()
    }
}
