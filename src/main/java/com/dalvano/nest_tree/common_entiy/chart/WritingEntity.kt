package com.dalvano.nest_tree.common_entiy.chart

/**
 * 写汉字 Writing类
 */
data class WritingEntity(
    val id: Int,//汉字id
    val words: String, //汉字
)
