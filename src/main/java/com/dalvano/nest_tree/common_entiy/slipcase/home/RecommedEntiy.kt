/*
 * A recommendation group made of a type_name, an id and a list of RecommedTagEntiy children, made
 * Parcelable through a companion named CREATOR.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 根据标签推荐图书类
 */
class RecommedEntiy : Parcelable {
    var type_name: String? = null
    var son: List<RecommedTagEntiy>? = null
    var id: Int? = null

    constructor(parcel: Parcel) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type_name)
        // writeTypedList writes the list size (or -1 for null), then each element's own
        // writeToParcel with no class name. Reading it back needs RecommedTagEntiy's CREATOR at
        // this same position.
        parcel.writeTypedList(son)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommedEntiy> {
        override fun createFromParcel(parcel: Parcel): RecommedEntiy {
            return RecommedEntiy(parcel)
        }

        override fun newArray(size: Int): Array<RecommedEntiy?> {
            return arrayOfNulls(size)
        }
    }

}
