/*
 * A local book record that Room stores as a table and that Android can pass between components as
 * a Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor. The nullable price and
 * score go through writeValue/readValue so that a null survives the round trip.
 */
package com.dalvano.nest_tree.common.entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity//本地书本信息
class BookInfoEntiy() : Parcelable {
    @PrimaryKey
    var id: Int = 0
    var time: Long = 0
    var title: String? = null
    var cover: String? = null
    var author: String? = null
    var publisher: String? = null
    var summary: String? = null
    var price: Long? = 0
    var score: Int? = 0
    var favorite: Boolean = false
    var imageUrl: String? = null
    var category: String? = null
    var tag: String? = null
    var language: String? = null
    var remark: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var status: String? = null
    var subtitle: String? = null
    var type: String? = null
    var extra: String? = null

    /**
     * Each read must match the position of its write in writeToParcel. A field added to one method
     * must be added at the same position in the other, or every later field is read from the wrong
     * bytes.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        time = parcel.readLong()
        title = parcel.readString()
        cover = parcel.readString()
        author = parcel.readString()
        publisher = parcel.readString()
        summary = parcel.readString()
        // readValue returns null when null was written, and the safe cast also yields null for any
        // non-Long value.
        price = parcel.readValue(Long::class.java.classLoader) as? Long
        score = parcel.readValue(Int::class.java.classLoader) as? Int
        // favorite travels as a single byte, where any nonzero value means true.
        favorite = parcel.readByte() != 0.toByte()
        imageUrl = parcel.readString()
        category = parcel.readString()
        tag = parcel.readString()
        language = parcel.readString()
        remark = parcel.readString()
        createTime = parcel.readString()
        updateTime = parcel.readString()
        status = parcel.readString()
        subtitle = parcel.readString()
        type = parcel.readString()
        extra = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(time)
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(author)
        parcel.writeString(publisher)
        parcel.writeString(summary)
        // writeValue writes a type tag with the value, so a null price or score can be written,
        // which writeLong/writeInt cannot do.
        parcel.writeValue(price)
        parcel.writeValue(score)
        parcel.writeByte(if (favorite) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(category)
        parcel.writeString(tag)
        parcel.writeString(language)
        parcel.writeString(remark)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(status)
        parcel.writeString(subtitle)
        parcel.writeString(type)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through a static field named CREATOR, and this companion
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<BookInfoEntiy> {
        override fun createFromParcel(parcel: Parcel): BookInfoEntiy {
            return BookInfoEntiy(parcel)
        }

        override fun newArray(size: Int): Array<BookInfoEntiy?> {
            return arrayOfNulls(size)
        }
    }


}
