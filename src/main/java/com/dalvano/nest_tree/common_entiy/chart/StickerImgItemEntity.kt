/*
 * Pairs a read-only Int id with an image String.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class StickerImgItemEntity(
    val id: Int,
    val image: String
)
