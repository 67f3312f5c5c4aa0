/*
 * Data class holding one search_name string, parceled as that single string. AdvertEntiy reads its
 * data list back through the CREATOR here.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

data class HotSearchEntiy(val search_name: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a null search_name round-trips as null.
        parcel.writeString(search_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSearchEntiy> {
        override fun createFromParcel(parcel: Parcel): HotSearchEntiy {
            return HotSearchEntiy(parcel)
        }

        override fun newArray(size: Int): Array<HotSearchEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
