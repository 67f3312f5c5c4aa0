/*
 * Holds one image entry, made of an id, a type and two nullable URL strings, and round-trips it
 * through a Parcel.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

data class ImgItem(
    val id: Int,
    val original_url: String?,
    val type: Int,
    val small_url: String?
) : Parcelable {
    /**
     * The read order int, String, int, String matches writeToParcel exactly, and a null URL
     * written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(original_url)
        parcel.writeInt(type)
        parcel.writeString(small_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImgItem> {
        override fun createFromParcel(parcel: Parcel): ImgItem {
            return ImgItem(parcel)
        }

        override fun newArray(size: Int): Array<ImgItem?> {
            return arrayOfNulls(size)
        }
    }
}
