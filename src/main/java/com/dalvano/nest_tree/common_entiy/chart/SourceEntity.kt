package com.dalvano.nest_tree.common_entiy.chart

/**
 * 主要功能：素材库-图片
 */
data class SourceEntity(val id: Int, val image: String?)
