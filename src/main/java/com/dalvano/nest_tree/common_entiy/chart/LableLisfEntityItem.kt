/*
 * A label with id, name, type and sort order that can pass between Android components as a
 * Parcelable. The parcel constructor reads the four values in the same order writeToParcel writes
 * them.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

/**
 *  @文件描述:     标签：id、名称、类型和排序
 */
data class LableLisfEntityItem(
    val id: Int,
    val name: String?,
    val type: Int,
    val sort: Int
) : Parcelable {
    /**
     * A null name survives the round trip because writeString and readString carry null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LableLisfEntityItem> {
        override fun createFromParcel(parcel: Parcel): LableLisfEntityItem {
            return LableLisfEntityItem(parcel)
        }

        override fun newArray(size: Int): Array<LableLisfEntityItem?> {
            return arrayOfNulls(size)
        }
    }
}
