/*
 * Immutable tag item with an integer id and a name; equality compares both.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class ItemTagEntityItem(
    val id: Int,
    val name: String
)
