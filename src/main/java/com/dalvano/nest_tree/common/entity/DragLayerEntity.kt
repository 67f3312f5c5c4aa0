/*
 * Holds one sticker layer's state: its index and name, its Sticker and StickerView, and its
 * start/end range, scale, center, rotation and text-style values.
 */
package com.dalvano.nest_tree.common.entity

import com.dalvano.nest_tree.common.widget.Sticker
import com.dalvano.nest_tree.common.widget.StickerView

/**
 * currentIndex defaults to -1, and every other field must be passed explicitly.
 */
data class DragLayerEntity(
    var currentIndex: Int = -1   ,
    var currentName:String,
    var sticker: Sticker,
    var layerView:StickerView ,
    var sticker_start_index:Int,
    var sticker_end_index:Int,
    var sticker_scale:Float,
    var sticker_center_point_x:Float,
    var sticker_center_point_y:Float,
    var sticker_center_point_roate:Float,
    var sticker_parts_url:String,
    var sticker_font_size:Int,
    var sticker_font_color:String,
    var sticker_font_url:String,
    var sticker_font_isbold:Boolean,
    var sticker_background_url:String
)
