/*
 * Holds one collection entry with its item count, cover and title.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class CollectMapPackEntity(
    val collection_id: Int,
    val count: Int,
    val cover: String,
    val id: Int,
    val title: String
)
