package com.dalvano.nest_tree.common_entiy.chart

/**
 * 表情包Tag实体类
 */
data class StickerImgTagEntityItem(
    val id: Int,
    val label_name: String
)
