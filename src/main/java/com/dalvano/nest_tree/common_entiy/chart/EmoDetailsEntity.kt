/*
 * Holds a collect state, two ids and three nullable image strings, and flattens them into a Parcel
 * and back.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

data class EmoDetailsEntity(
    var collect: Int,
    val collect_id: Int,
    val id:Int,
    val image: String?,
    val small_url: String?,
    val original_url:String?
):Parcelable  {
    /**
     * Reads three ints, then image, small_url and original_url, in the same order writeToParcel
     * writes them; swapping any step shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(collect)
        parcel.writeInt(collect_id)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(small_url)
        parcel.writeString(original_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EmoDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): EmoDetailsEntity {
            return EmoDetailsEntity(parcel)
        }

        override fun newArray(size: Int): Array<EmoDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
