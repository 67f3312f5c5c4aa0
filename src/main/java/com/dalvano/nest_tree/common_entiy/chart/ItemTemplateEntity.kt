package com.dalvano.nest_tree.common_entiy.chart

/**
 * @description 用户的一个模板：背景图和图层信息
 */
data class ItemTemplateEntity(
    val id: Int,
    val bg_url: String?,
    val json_info: ArrayList<JsonInfo>?
)
