/*
 * Holds an item's id, relation_id, type and two non-null image strings.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class ItemCollectEntity(
    val id: Int,
    val image: String,
    val relation_id: Int,
    val small_image: String,
    val type: Int
) {

}
