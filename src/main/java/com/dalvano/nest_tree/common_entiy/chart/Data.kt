package com.dalvano.nest_tree.common_entiy.chart

/**
 *  @文件名稱:     Data.kt
 *  @專案名稱:     Nest_Tree
 */
data class Data(
    val id: Int,
    val image: String,
    val label: String,
    val small_image: String
)
