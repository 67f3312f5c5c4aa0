package com.dalvano.nest_tree.common_entiy.chart

/**
 * @description 用户模板分页列表
 */
data class TemplateListEntity(
    val current_page: Int,
    val data: MutableList<ItemTemplateEntity>?,
    val total: Int,
    val to: Int
)
