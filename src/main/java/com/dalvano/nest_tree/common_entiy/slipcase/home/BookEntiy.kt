/*
 * Wraps a nested BookBean that holds paging counters, a string per_page and a list of
 * BookInfoEntiy. It is Parcelable, with CREATOR exposed as a static field.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

class BookEntiy : Parcelable {
    var book: BookBean? = null
        private set

    constructor(parcel: Parcel?) {
}

class BookBean() {
    val current_page: Int? = null
    val from: Int? = null
    val last_page: Int? = null
    val per_page: String? = null
    val to: Int? = null
    val total: Int? = null
    val data: List<BookInfoEntiy>? = null
}
    override fun writeToParcel(parcel: Parcel, flags: Int) {
}

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookEntiy> = object : Parcelable.Creator<BookEntiy> {
            override fun createFromParcel(parcel: Parcel): BookEntiy? {
                return BookEntiy(parcel)
            }

            override fun newArray(size: Int): Array<BookEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }

}
