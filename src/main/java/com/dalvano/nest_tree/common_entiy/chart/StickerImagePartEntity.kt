package com.dalvano.nest_tree.common_entiy.chart

/**
 * 表情包图片部分实体
 */

data class StickerImagePartEntity(
    var item: StickerImgItemEntity
)
