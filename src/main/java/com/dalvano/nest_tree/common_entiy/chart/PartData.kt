package com.dalvano.nest_tree.common_entiy.chart

/**
 * 主要功能：部分内容
 */
data class PartData constructor(val center: String, val id: Int, val image: String, val label: String,
                                val type: Int)
