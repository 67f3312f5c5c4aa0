/*
 * Holds one layer's settings as a record that Gson can map and Java can serialize: a mode, start
 * and end indexes, placement (scale, center x/y, rotation), a parts URL, and text styling
 * (content, size, colors, font URL, alpha, stroke, shadow, background, bold/italic/underline
 * flags). Nothing here computes or checks values, so they pass unchanged between JSON and the code
 * that uses them.
 */
package com.dalvano.nest_tree.common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewLayerEntity(
    @SerializedName("sticker_Layer_mode")
    var sticker_Layer_mode : Int,
    @SerializedName("sticker_start_index")
    var sticker_start_index:Int,
    @SerializedName("sticker_end_index")
    var sticker_end_index:Int,
    @SerializedName("sticker_scale")
    var sticker_scale:Float,
    @SerializedName("sticker_center_point_x")
    var sticker_center_point_x:Float,
    @SerializedName("sticker_center_point_y")
    var sticker_center_point_y:Float,
    @SerializedName("sticker_center_point_rotate")
    var sticker_center_point_rotate:Float,
    @SerializedName("sticker_parts_url")
    var sticker_parts_url:String,
    @SerializedName("sticker_font_content")
    var sticker_font_content:String,
    @SerializedName("sticker_font_size")
    var sticker_font_size:Float,
    @SerializedName("sticker_font_color")
    var sticker_font_color:String,
    @SerializedName("sticker_font_url")
    var sticker_font_url:String,
    @SerializedName("sticker_font_alpha")
    var sticker_font_alpha:Int,
    @SerializedName("sticker_font_stroke_color")
    var sticker_font_stroke_color:String,
    @SerializedName("sticker_font_stroke_width")
    var sticker_font_stroke_width:Float,
    @SerializedName("sticker_font_shadow_color")
    var sticker_font_shadow_color:String,
    @SerializedName("sticker_font_shadow_blur")
    var sticker_font_shadow_blur:Int,
    @SerializedName("sticker_font_background_color")
    var sticker_font_background_color:String,
    @SerializedName("sticker_font_background_color_alpha")
    var sticker_font_background_color_alpha:Int,
    @SerializedName("sticker_font_isbold")
    var sticker_font_isbold:Boolean,
    @SerializedName("sticker_font_isItalic")
    var sticker_font_isItalic:Boolean,
    @SerializedName("sticker_font_isUnderLine")
    var sticker_font_isUnderLine:Boolean
) : Serializable
