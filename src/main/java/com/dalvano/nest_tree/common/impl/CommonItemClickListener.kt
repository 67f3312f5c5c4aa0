/*
 * Receives a clicked item as Any, so implementers must check or cast its type.
 */
package com.dalvano.nest_tree.common.impl

interface CommonItemClickListener {
    fun onItemClick(t: Any)
}
