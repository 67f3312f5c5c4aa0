/*
 * Holds a tag's name, id and child tag list, and flattens them into a Parcel in that order;
 * CREATOR hands the incoming Parcel to the constructor.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

class RecommedTagEntiy(parcel: Parcel) : Parcelable {
    //库标签名称
    var type_name:String?=null
    var id:Int=0
    var son:List<RecommedNovelTagEntiy>?=null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type_name)
        // writeValue puts a type marker ahead of the boxed int, unlike writeInt.
        parcel.writeValue(id)
        parcel.writeTypedList(son)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommedTagEntiy> {
        override fun createFromParcel(parcel: Parcel): RecommedTagEntiy {
            return RecommedTagEntiy(parcel)
        }

        override fun newArray(size: Int): Array<RecommedTagEntiy?> {
            return arrayOfNulls(size)
        }
    }

}
