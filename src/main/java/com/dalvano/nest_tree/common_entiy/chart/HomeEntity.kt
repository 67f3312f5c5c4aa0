/*
 * Holds one page of Data items plus its paging bounds and totals.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class HomeEntity(
    val current_page: Int,
    val data: List<Data>,
    val from: Int,
    val last_page: Int,
    val per_page: String,
    val to: Int,
    val total: Int
)
