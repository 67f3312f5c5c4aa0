/*
 * Carries one page of BookInfoEntiy records together with its paging counters, and moves it across
 * a Parcel. Each nullable int is encoded as a presence byte: 0 for null, or 1 followed by the int.
 * The property initializers read the fields in exactly the sequence writeToParcel writes them:
 * per_page, total, data, last_page, from, to, current_page.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy

class SellBookEntiy(parcel: Parcel) : Parcelable {
    // 读取顺序与writeToParcel的写入顺序一致
    val per_page: String? = parcel.readString()
    /**
     * Example: a total of 20 is stored as byte 1 then int 20 and reads back as 20, while a null
     * total is a lone 0 byte with no int after it.
     */
    var total: Int? = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
    /**
     * Pairs with writeTypedList below, and each element is rebuilt through BookInfoEntiy.CREATOR.
     */
    val data: List<BookInfoEntiy>? = parcel.createTypedArrayList(BookInfoEntiy.CREATOR)
    var last_page: Int? = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
    var from: Int? = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
    var to: Int? = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
    /**
     * Tests the flag the other way round but decodes the same way as the lines above.
     */
    var current_page: Int? = if (parcel.readByte().toInt() != 0) parcel.readInt() else null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellBookEntiy> = object : Parcelable.Creator<SellBookEntiy> {
            override fun createFromParcel(parcel: Parcel): SellBookEntiy? {
                return SellBookEntiy(parcel)
            }

            override fun newArray(size: Int): Array<SellBookEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adding or reordering a write here without changing the initializers would make every later
     * read pick up the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(per_page)
            if (total == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(total!!)
            }
            writeTypedList(data)
            if (last_page == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(last_page!!)
            }
            if (from == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(from!!)
            }
            if (to == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(to!!)
            }
            if (current_page == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(current_page!!)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
