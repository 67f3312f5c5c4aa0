/*
 * Pairs a nested BookBean page with a list of TypeBean entries, each holding an id and a type
 * name. It declares the Parcelable hooks, with CREATOR as a static field.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

class BookTagEntiy : Parcelable {
    var book: BookBean? = null
        private set
    var type: List<TypeBean>? = null
        private set

    constructor(parcel: Parcel?) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookTagEntiy> = object : Parcelable.Creator<BookTagEntiy> {
            override fun createFromParcel(parcel: Parcel): BookTagEntiy? {
                return BookTagEntiy(parcel)
            }

            override fun newArray(size: Int): Array<BookTagEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This BookBean is nested in BookTagEntiy and is separate from the one inside BookEntiy. Its
     * fields are private and have no accessors.
     */
    class BookBean {
        private val current_page: Int? = null
        private val last_page: Int? = null
        private val per_page: String? = null
        private val total: Int? = null
        private val data: List<*>? = null
    }

    class TypeBean {
        val book_type_id: Int? = null
        val type_name: String? = null

    }
}
