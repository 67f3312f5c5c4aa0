package com.dalvano.nest_tree.common_entiy.chart

/**
 *  @文件描述:     搜索结果分页数据
 */
data class SearchEntity(
    val current_page: Int,
    val data: MutableList<SearchData>?,
    val from: Int,
    val last_page: Int,
    val per_page: String?,
    val to: Int,
    val total: Int
)
