/*
 * Groups font settings with text_color, board_color and board_width, mostly as strings.
 */
package com.dalvano.nest_tree.common_entiy.chart

data class Config(
    val font_id: String,
    val font_name: String,
    val font_size: Int,
    val text_color: String,
    val board_color: String,
    val board_width: String
)
