/*
 * Holds a single id and carries it between Android components as a Parcelable, written and read
 * back as one int.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

/**
 *  @文件名稱:     CreateMapPackEntity.kt
 *  @專案名稱:     Nest_Tree
 */
data class CreateMapPackEntity(
    val id: Int
): Parcelable {
    /**
     * Reads the int in the same order writeToParcel wrote it; createFromParcel calls this.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateMapPackEntity> {
        override fun createFromParcel(parcel: Parcel): CreateMapPackEntity {
            return CreateMapPackEntity(parcel)
        }

        override fun newArray(size: Int): Array<CreateMapPackEntity?> {
            return arrayOfNulls(size)
        }
    }
}
