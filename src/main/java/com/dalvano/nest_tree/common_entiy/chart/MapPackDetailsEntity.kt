/*
 * Carries a nullable Img and a nullable Pageage across Android Parcels; CREATOR.createFromParcel
 * calls the Parcel constructor, which reads both fields back in the order writeToParcel wrote
 * them.
 */
package com.dalvano.nest_tree.common_entiy.chart

import android.os.Parcel
import android.os.Parcelable

data class MapPackDetailsEntity(val img: Img?,
                                val pageage: Pageage?) : Parcelable {
    /**
     * Each read uses its own class's loader, and the order must stay img then pageage to match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Img::class.java.classLoader),
            parcel.readParcelable(Pageage::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(img, flags)
        parcel.writeParcelable(pageage, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapPackDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): MapPackDetailsEntity {
            return MapPackDetailsEntity(parcel)
        }

        override fun newArray(size: Int): Array<MapPackDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
