/*
 * Holds one book's summary with its note count and moves it through a Parcel. The constructor
 * reads the fields in declaration order and writeToParcel writes them in the same order, so any
 * reorder or added field must change both sides together.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * No getters are declared, so these fields are reachable only through parceling.
 */
class NoteBookEntiy(`in`: Parcel) : Parcelable {
    private val author_name: String? = `in`.readString()//作者名
    private val publish_year: String? = `in`.readString()//出版年月
    /**
     * Nullable Ints use a one-byte flag: 0 means null and nothing follows, otherwise the Int
     * follows; for example, total = 5 writes byte 1 and then 5.
     */
    private var total: Int? = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()//书本笔记条数
    private val book_pic: String? = `in`.readString()//封面图
    private var id: Int? = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
    private var book_id: Int? = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
    private val book_name: String? = `in`.readString()
    private val press: String? = `in`.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(author_name)
        dest.writeString(publish_year)
        if (total == null) dest.writeByte(0) else {
            dest.writeByte(1)
            // The !! cannot fail here because the null case took the other branch.
            dest.writeInt(total!!)
        }
        dest.writeString(book_pic)
        if (id == null) dest.writeByte(0) else {
            dest.writeByte(1)
            dest.writeInt(id!!)
        }
        if (book_id == null) dest.writeByte(0) else {
            dest.writeByte(1)
            dest.writeInt(book_id!!)
        }
        dest.writeString(book_name)
        dest.writeString(press)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteBookEntiy> = object : Parcelable.Creator<NoteBookEntiy> {
            override fun createFromParcel(`in`: Parcel): NoteBookEntiy? {
                return NoteBookEntiy(`in`)
            }

            override fun newArray(size: Int): Array<NoteBookEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
