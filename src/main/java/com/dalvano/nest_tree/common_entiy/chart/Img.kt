/*
 * Holds one page of ImgItem entries with paging fields and writes them to a Parcel in the order
 * current_page, data as a typed list, last_page, per_page, total, to.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

data class Img(
        val current_page: Int,
        val data: List<ImgItem>?,
        val last_page: Int,
        val per_page: String?,
        val total: Int,
        val to: Int
    ):Parcelable  {
    constructor(parcel: Parcel) : this(0, null, 0, null, 0, 0) {
        parcel.readInt(
        )
        throw NotImplementedError("An operation is not implemented: data")
    }

    /**
     * Each write sits behind its own null check on dest, so a null dest writes nothing and the
     * call returns normally.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        if (dest != null) {
            dest.writeInt(
                    current_page
            )
        }
        if (dest != null) {
            // writeTypedList calls each ImgItem's own writeToParcel, and a null data list is
            // written as a null marker that a reader must check before reading items.
            dest.writeTypedList(
                    data
            )
        }
        if (dest != null) {
            dest.writeInt(
                    last_page
            )
        }
        if (dest != null) {
            dest.writeString(
                    per_page
            )
        }
        if (dest != null) {
            dest.writeInt(
                    total
            )
        }
        if (dest != null) {
            dest.writeInt(
                    to
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Img> {
        override fun createFromParcel(parcel: Parcel): Img {
            return Img(parcel)
        }

        override fun newArray(size: Int): Array<Img?> {
            return arrayOfNulls(size)
        }
    }

}
