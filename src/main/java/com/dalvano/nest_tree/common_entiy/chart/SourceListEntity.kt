package com.dalvano.nest_tree.common_entiy.chart

/**
 * 主要功能：素材库-列表
 */
data class SourceListEntity(val current_page: Int,
                            val data: MutableList<SourceEntity>?,
                            val to: Int,
                            val total: Int)
