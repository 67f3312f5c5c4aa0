/*
 * Holds eleven fields and makes them Parcelable: writeToParcel writes each field in declaration
 * order, Ints with writeInt and nullable Strings with writeString, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in the same sequence. collect and
 * collection_id are var, so they can change after construction, and their current values are the
 * ones parceled.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

/**
 * 主要功能：导图封面信息
 */
data class Pageage(val id: Int,
                   val title: String?,
                   val type: Int,
                   val cover: String?,
                   val user_id: Int,
                   val username: String?,
                   val headimgurl: String?,
                   var collect: Int,
                   val collect_count: Int,
                   var collection_id: Int,
                   val share_count: Int) : Parcelable {
    /**
     * Reads are positional, so adding or reordering a field means changing this list and
     * writeToParcel together, or later values land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(cover)
        parcel.writeInt(user_id)
        parcel.writeString(username)
        parcel.writeString(headimgurl)
        parcel.writeInt(collect)
        parcel.writeInt(collect_count)
        parcel.writeInt(collection_id)
        parcel.writeInt(share_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pageage> {
        override fun createFromParcel(parcel: Parcel): Pageage {
            return Pageage(parcel)
        }

        override fun newArray(size: Int): Array<Pageage?> {
            return arrayOfNulls(size)
        }
    }
}
