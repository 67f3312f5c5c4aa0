/*
 * Holds one page of CollectMapPackEntity items plus paging fields; per_page arrives as text.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class CollectMapPackListEntity(
    val current_page: Int,
    val data: List<CollectMapPackEntity>,
    val from: Int,
    val last_page: Int,
    val per_page: String,
    val to: Int,
    val total: Int
)
