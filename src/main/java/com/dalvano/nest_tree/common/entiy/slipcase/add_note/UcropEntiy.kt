/*
 * Room entity that pairs the input and output URI strings of an image crop, and is also
 * Parcelable. Both parcel methods use the order id, inputUri, outputUri.
 */
package com.dalvano.nest_tree.common.entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity//剪切图片数据库
class UcropEntiy() :  Parcelable {
    var inputUri: String? = null
    var outputUri: String? = null

    /**
     * Room assigns a fresh id on insert while the value is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * id is left at 0 here, so Room generates it when the entity is inserted.
     */
    constructor(inputUri: String?, outputUri: String?) : this() {
        this.inputUri = inputUri
        this.outputUri = outputUri
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        inputUri = parcel.readString()
        outputUri = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(inputUri)
        parcel.writeString(outputUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UcropEntiy> {
        override fun createFromParcel(parcel: Parcel): UcropEntiy {
            return UcropEntiy(parcel)
        }

        override fun newArray(size: Int): Array<UcropEntiy?> {
            return arrayOfNulls(size)
        }
    }

}
