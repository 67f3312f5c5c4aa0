package com.dalvano.nest_tree.common_entiy.chart

/**
 * 贴图画布的编辑状态：滚动位置 x、y，缩放和旋转角度
 */
data class EditState(
    var x: Float,
    var y: Float,
    var scale: Float,
    var rotate: Float
)
