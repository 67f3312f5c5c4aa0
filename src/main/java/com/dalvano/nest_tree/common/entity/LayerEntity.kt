/*
 * Holds one editable layer as a mutable Gson-mapped record: the mode value selects whether the
 * image-part fields or the text fields apply, while the scale, centre point, rotation, view size
 * and background ratio describe placement in either mode.
 */
package com.dalvano.nest_tree.common.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property is a mutable constructor parameter with no default, and each serialized name
 * equals its property name, so the JSON keys match the Kotlin names exactly.
 */
data class LayerEntity(
    //TYPE
    @SerializedName("sticker_Layer_mode")
    var sticker_Layer_mode: Int,//贴纸配件模式：0  文字模式：1
    //贴纸索引
    @SerializedName("sticker_start_index")
    var sticker_start_index: Int,//贴纸索引开始
    @SerializedName("sticker_end_index")
    var sticker_end_index: Int,//贴纸索引结束
    //放大倍数 缩小倍数，以图层为中心
    @SerializedName("sticker_scale")
    var sticker_scale: Float,
    //中心点
    @SerializedName("sticker_center_point_x")
    var sticker_center_point_x: Float,
    @SerializedName("sticker_center_point_y")
    var sticker_center_point_y: Float,

    //中心旋转角度
    @SerializedName("sticker_center_point_roate")
    var sticker_center_point_roate: Float,

    //TYPE为0时的 贴纸配件源
    @SerializedName("sticker_parts_url")
    var sticker_parts_url: String,

    //TYPE为1时的数据源
    //文本内容
    @SerializedName("sticker_font_content")
    var sticker_font_content: String,
    //文字大小
    @SerializedName("sticker_font_size")
    var sticker_font_size: Float,
    //文字颜色
    @SerializedName("sticker_font_color")
    var sticker_font_color: String,

    //文字字体
    @SerializedName("sticker_font_url")
    var sticker_font_url: String,
    //文字 加粗
    @SerializedName("sticker_font_isbold")
    var sticker_font_isbold: Boolean,
    //TYPE为0和1时 为 imageview的宽 高
    @SerializedName("sticker_view_width")
    var sticker_view_width: Int,
    @SerializedName("sticker_view_height")
    var sticker_view_height: Int,
    //单个背景图 缩放后的与 原始背景图的比例
    @SerializedName("sticker_bg_scale")
    var sticker_bg_scale: Float
)
