package com.dalvano.nest_tree.common.entity

/**
 * 图层列表的一项：stickerMode 1 为文字图层（inputContent），2 为图片图层（partUrl）
 */
data class LayerStyleEntity(
    var stickerMode: Int,
    var inputContent: String?,
    var partUrl: String?
)
