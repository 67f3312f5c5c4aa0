/*
 * Holds one page of MapPackItemEntity results with its paging numbers; per_page is a String while
 * the other counters are Int.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class MapPackListEntity(val current_page: Int,
                             val data: List<MapPackItemEntity>,
                             val from: Int,
                             val last_page: Int,
                             val per_page: String,
                             val to: Int,
                             val total: Int)
