/*
 * A template image record that passes between Android components as a Parcelable. It writes its id
 * and then the five nullable strings in declared order, and the parcel constructor reads them back
 * in the same order.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

/**
 *  @文件描述:     制作表情用的模板图：id、名称和各尺寸的图片地址
 */
data class TemplateData(
    val id: Int,
    val name: String?,
    val original_image: String?,
    val small_image: String?,
    val image: String?,
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(original_image)
        parcel.writeString(small_image)
        parcel.writeString(image)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds instances through the parcel constructor, so it and writeToParcel must be
     * changed together whenever a field is added or moved.
     */
    companion object CREATOR : Parcelable.Creator<TemplateData> {
        override fun createFromParcel(parcel: Parcel): TemplateData {
            return TemplateData(parcel)
        }

        override fun newArray(size: Int): Array<TemplateData?> {
            return arrayOfNulls(size)
        }
    }
}
