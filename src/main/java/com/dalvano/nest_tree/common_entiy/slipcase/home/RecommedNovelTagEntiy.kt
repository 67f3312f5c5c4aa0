/*
 * Second-level tag with a type_name and an id, written and read in that order. The no-arg primary
 * constructor lets the Parcel constructor start from defaults and then fill both fields.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 推荐的小说二级标签
 */
class RecommedNovelTagEntiy() : Parcelable {
    var type_name: String? =null
    var id:Int ?= null

    constructor(parcel: Parcel) : this() {
        type_name = parcel.readString()
        // as? Int gives null instead of throwing when id was written as null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type_name)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommedNovelTagEntiy> {
        override fun createFromParcel(parcel: Parcel): RecommedNovelTagEntiy {
            return RecommedNovelTagEntiy(parcel)
        }

        override fun newArray(size: Int): Array<RecommedNovelTagEntiy?> {
            return arrayOfNulls(size)
        }
    }

}
