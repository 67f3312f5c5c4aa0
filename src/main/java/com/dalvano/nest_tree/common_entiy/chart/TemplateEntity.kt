package com.dalvano.nest_tree.common_entiy.chart

/**
 * @description 模板图分页列表（/api/template/img）
 */
data class TemplateEntity(
    val current_page: Int,
    val data: MutableList<TemplateData>?,
    val total: Int,
    val to: Int
)
