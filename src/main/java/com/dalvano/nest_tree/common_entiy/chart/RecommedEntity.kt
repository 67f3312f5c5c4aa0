package com.dalvano.nest_tree.common_entiy.chart

/**
 *  @文件描述:     首页推荐图包分页数据
 */
data class RecommedEntity(
    val current_page: Int,
    val data: MutableList<RecommedItemEntity>?,
    val from: Int,
    val last_page: Int,
    val per_page: String?,
    val to: Int,
    val total: Int
)
