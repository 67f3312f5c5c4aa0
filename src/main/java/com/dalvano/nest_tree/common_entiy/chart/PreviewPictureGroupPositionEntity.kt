package com.dalvano.nest_tree.common_entiy.chart

/**
 *  @文件描述:     大图预览返回时的位置：所在分组、组内位置和附带数据
 */
data class PreviewPictureGroupPositionEntity(
    val groupIndex: Int,
    val childIndex: Int,
    val data: Any?
)
