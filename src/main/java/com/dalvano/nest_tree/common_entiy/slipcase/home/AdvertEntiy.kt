/*
 * Carries one page of HotSearchEntiy items plus paging counters and moves it across a Parcel. The
 * Parcel constructor is the only constructor, and it reads fields in exactly the order
 * writeToParcel writes them. Any field added on one side must be added at the same spot on the
 * other. per_page is a val that is set only there.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 广告类
 */
class AdvertEntiy : Parcelable {
    var current_page: Int? = null
    var from: Int? = null
    var last_page: Int? = null
    val per_page: String?
    var to: Int? = null
    var total: Int? = null
    var data: List<HotSearchEntiy>? = null
        private set

    // 可空整数字段前先有一个标记字节：0 表示 null
    constructor(parcel: Parcel) {
        // For example, current_page = 3 is written as byte 1 followed by int 3 and is read back as
        // 3, while null is a lone byte 0 with no int after it.
        current_page = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        from = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        last_page = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        per_page = parcel.readString()
        to = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        total = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        // readArrayList returns an untyped list, and the class loader lets it find the CREATOR for
        // HotSearchEntiy. The cast is not checked element by element.
        @Suppress("UNCHECKED_CAST")
        data = parcel.readArrayList(HotSearchEntiy::class.java.classLoader) as ArrayList<HotSearchEntiy>?
}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (current_page == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(current_page!!)
        }
        if (from == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(from!!)
        }
        if (last_page == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(last_page!!)
        }
        parcel.writeString(per_page)
        if (to == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(to!!)
        }
        if (total == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(total!!)
        }
        // writeList writes each element through writeValue, which matches the readArrayList call
        // in the constructor.
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertEntiy> = object : Parcelable.Creator<AdvertEntiy> {
            override fun createFromParcel(parcel: Parcel): AdvertEntiy? {
                return AdvertEntiy(parcel)
            }

            override fun newArray(size: Int): Array<AdvertEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }

}
