/*
 * Describes one image entry with its original and small URLs and its collect state, and passes it
 * between Android components as a Parcelable.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

/**
 *  @文件名稱:     Detail.kt
 *  @專案名稱:     Nest_Tree
 */
data class Detail(
    val id: Int,
    val original_url: String?,
    val small_url: Any,
    /** 1 已收藏，其他为未收藏 */
    var collect: Int = 0,
    val collect_id: Int = 0,
    val type: Int = 0
):Parcelable {
    // small_url is not written to the parcel, so reading it back is not supported
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        TODO("small_url")
    )

    /**
     * Writes id, original_url, collect, collect_id and type in that order; a reader must take them
     * back in the same order, since Parcel values carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(original_url)
        parcel.writeInt(collect)
        parcel.writeInt(collect_id)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            return Detail(parcel)
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
