/*
 * Holds one template layer, either a part image or a text, and lets it pass between Android
 * components as a Parcelable. The thirteen primary-constructor values are written first, followed
 * by the text-style properties declared in the body, and the parcel constructor reads them back in
 * exactly that order. The body properties sit outside the primary constructor, so the data-class
 * equals, hashCode, toString and copy ignore them, and a copy gets their default values back.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

/**
 * @description 模板中一个图层的信息（部件或文字），保存在模板的 json_info 中
 */
data class JsonInfo(
    //图层模式 0-部件 1-文字
    var sticker_Layer_mode: Int,
    //图层所在 StickerView 的宽高
    var sticker_view_width: Int,
    var sticker_view_height: Int,
    //部件图片地址
    var sticker_parts_url: String?,
    //GIF 中显示的起止帧
    var sticker_start_index: Int,
    var sticker_end_index: Int,
    //缩放、中心点（相对宽度的比例）和旋转角度
    var sticker_scale: Float,
    var sticker_center_point_x: Float,
    var sticker_center_point_y: Float,
    var sticker_center_point_rotate: Float,
    //文字内容、颜色和字体地址
    var sticker_font_content: String?,
    var sticker_font_color: String?,
    var sticker_font_url: String?
) : Parcelable {
    //文字透明度（0～100）、描边、阴影、背景（颜色以 "0" 开头为未设置）和加粗、倾斜、下划线
    var sticker_font_alpha: Int = 100
    var sticker_font_stroke_color: String? = null
    var sticker_font_stroke_width: Float = 0f
    var sticker_font_shadow_color: String? = null
    var sticker_font_shadow_blur: Float = 0f
    var sticker_font_background_color: String? = null
    var sticker_font_background_color_alpha: Int = 100
    var sticker_font_isbold: Boolean? = false
    var sticker_font_isItalic: Boolean? = false
    var sticker_font_isUnderLine: Boolean? = false

    /**
     * Reads values in the order writeToParcel wrote them. If two reads of the same type are
     * swapped, values land in the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // The body properties follow the thirteen constructor values, so they can only be set
        // after the primary constructor has run.
        sticker_font_alpha = parcel.readInt()
        sticker_font_stroke_color = parcel.readString()
        sticker_font_stroke_width = parcel.readFloat()
        sticker_font_shadow_color = parcel.readString()
        sticker_font_shadow_blur = parcel.readFloat()
        sticker_font_background_color = parcel.readString()
        sticker_font_background_color_alpha = parcel.readInt()
        // readValue returns the boxed object that writeValue stored, so a null flag comes back as
        // null, not false.
        sticker_font_isbold = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        sticker_font_isItalic = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        sticker_font_isUnderLine = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sticker_Layer_mode)
        parcel.writeInt(sticker_view_width)
        parcel.writeInt(sticker_view_height)
        parcel.writeString(sticker_parts_url)
        parcel.writeInt(sticker_start_index)
        parcel.writeInt(sticker_end_index)
        parcel.writeFloat(sticker_scale)
        parcel.writeFloat(sticker_center_point_x)
        parcel.writeFloat(sticker_center_point_y)
        parcel.writeFloat(sticker_center_point_rotate)
        parcel.writeString(sticker_font_content)
        parcel.writeString(sticker_font_color)
        parcel.writeString(sticker_font_url)
        parcel.writeInt(sticker_font_alpha)
        parcel.writeString(sticker_font_stroke_color)
        parcel.writeFloat(sticker_font_stroke_width)
        parcel.writeString(sticker_font_shadow_color)
        parcel.writeFloat(sticker_font_shadow_blur)
        parcel.writeString(sticker_font_background_color)
        parcel.writeInt(sticker_font_background_color_alpha)
        // writeValue stores a type tag with each flag, so the nullable Booleans keep null across
        // the parcel.
        parcel.writeValue(sticker_font_isbold)
        parcel.writeValue(sticker_font_isItalic)
        parcel.writeValue(sticker_font_isUnderLine)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR, which is where
     * Android looks for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<JsonInfo> {
        override fun createFromParcel(parcel: Parcel): JsonInfo {
            return JsonInfo(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<JsonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
