/*
 * Creates a new MapPackListAdapter on each call, so it can serve as a lazy delegate's initializer.
 */
package com.dalvano.nest_tree.module_mine.act

import com.dalvano.nest_tree.module_mine.adpter.MapPackListAdapter

object MapPackDetailsActMapPackListAdapterClosure : () -> MapPackListAdapter {
    override fun invoke(): MapPackListAdapter = MapPackListAdapter()
}
