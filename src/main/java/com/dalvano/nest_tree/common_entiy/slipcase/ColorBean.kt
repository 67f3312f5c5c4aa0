/*
 * Models a list of background and font color pairs, each held as a DataBean inside ColorBean's
 * data list. Both classes implement Parcelable only in form: writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so an instance rebuilt through CREATOR always starts with a
 * null list and null colors. No method here assigns the fields, so any values must be set from
 * outside the class's own code.
 */
package com.dalvano.nest_tree.common_entiy.slipcase

import android.os.Parcel
import android.os.Parcelable

class ColorBean : Parcelable {
    /**
     * data : [{"back_color":"00BCD4","font_color":"FF9800"},{"back_color":"CDDC39","font_color":"3F51B5"},{"back_color":"4CAF50","font_color":"673AB7"},{"back_color":"FF2160","font_color":"F5F5F5"},{"back_color":"009668","font_color":"FFFF10"},{"back_color":"DE249B","font_color":"32FEF7"},{"back_color":"0192FC","font_color":"693510"},{"back_color":"D8C038","font_color":"5FE859"},{"back_color":"D8C038","font_color":"5FE859"}]
     */
    private var data: MutableList<DataBean>? = null

    constructor()
    /**
     * Delegates to the empty constructor and leaves the parcel unread.
     */
    constructor(parcel: Parcel) : this()

    fun getData(): MutableList<DataBean>? {
        return data
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int {
        return 0
    }

    class DataBean : Parcelable {
        /**
         * back_color : 00BCD4
         * font_color : FF9800
         */
        private var back_color: String? = null
        private var font_color: String? = null
        /**
         * Returns the stored string as is; per the sample above it is a six-digit hex code with no
         * leading '#'.
         */
        fun getBack_color(): String? {
            return back_color
        }

        fun getFont_color(): String? {
            return font_color
        }

        constructor()
        constructor(parcel: Parcel) : this()

        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(parcel)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ColorBean> {
        override fun createFromParcel(parcel: Parcel): ColorBean {
            return ColorBean(parcel)
        }

        override fun newArray(size: Int): Array<ColorBean?> {
            return arrayOfNulls(size)
        }
    }
}
