/*
 * Models a special subject as two nested holders: InfoBean with its image, text fields and type,
 * and BookBean with a page of BookInfoEntiy records plus paging counters. It implements
 * Parcelable, and CREATOR passes the incoming Parcel to the constructor.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

/**
 * The Parcel parameter is nullable, though CREATOR passes it the non-null Parcel it receives.
 */
class SpecialSubjectEntiy(parcel: Parcel?) : Parcelable {

    var info: InfoBean? = null
    var book: BookBean? = null

    class InfoBean {
        var image: String? = null
        var introduce: String? = null
        var title: String? = null
        var recommend_name: String? = null
        var type: Int? = null
    }

    /**
     * Has the same paging fields as SellBookEntiy, kept as plain mutable properties with no Parcel
     * handling.
     */
    class BookBean {
        var per_page: String? = null
        var total: Int? = null
        var data: List<BookInfoEntiy>? = null
        var last_page: Int? = null
        var from: Int? = null
        var to: Int? = null
        var current_page: Int? = null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialSubjectEntiy> = object : Parcelable.Creator<SpecialSubjectEntiy> {
            override fun createFromParcel(`in`: Parcel): SpecialSubjectEntiy? {
                return SpecialSubjectEntiy(`in`)
            }

            override fun newArray(size: Int): Array<SpecialSubjectEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
