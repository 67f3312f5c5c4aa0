/*
 * One page of StickerImgItemEntity values with page numbers and totals; per_page is a String,
 * unlike the other counts.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class StickerImgEntity(
    val current_page: Int,
    val data: List<StickerImgItemEntity>,
    val from: Int,
    val last_page: Int,
    val per_page: String,
    val to: Int,
    val total: Int
)
