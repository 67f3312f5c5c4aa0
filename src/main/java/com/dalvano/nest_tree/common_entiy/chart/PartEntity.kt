package com.dalvano.nest_tree.common_entiy.chart

/**
 * @description 表情部件（脸部、身体、装饰）分页列表
 */
data class PartEntity(
    val current_page: Int,
    val data: List<PartData>?,
    val total: Int,
    val to: Int
)
