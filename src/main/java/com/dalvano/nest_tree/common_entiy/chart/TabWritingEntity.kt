/*
 * One page of WritingEntity values; data is nullable, so readers must handle null.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class TabWritingEntity(
    val current_page: Int,
    val data: List<WritingEntity>?,
    val from: Int,
    val last_page: Int,
    val per_page: String,
    val to: Int,
    val total: Int
)
