/*
 * Carries one book name for a fuzzy search result and moves it across a Parcel as a single
 * nullable string.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * 模糊搜索
 */
class FuzzySearchBean(`in`: Parcel) : Parcelable {
    /**
     * Read straight from the parcel at construction, so writeToParcel must keep writing exactly
     * this one string for CREATOR to rebuild it.
     */
    private val book_name: String? = `in`.readString()

    fun getBook_name(): String? {
        return book_name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(book_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuzzySearchBean> = object : Parcelable.Creator<FuzzySearchBean> {
            override fun createFromParcel(`in`: Parcel): FuzzySearchBean? {
                return FuzzySearchBean(`in`)
            }

            override fun newArray(size: Int): Array<FuzzySearchBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
