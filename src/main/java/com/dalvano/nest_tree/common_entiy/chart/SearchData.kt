package com.dalvano.nest_tree.common_entiy.chart

/**
 *  @文件描述:     搜索结果中的一张图片
 */
data class SearchData(
    val id: Int,
    val image: String?,
    val small_image: String?
)
