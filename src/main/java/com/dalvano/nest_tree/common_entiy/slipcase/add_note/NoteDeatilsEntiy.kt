/*
 * Represents one note on a shelved book: a page number, the written idea, an excerpt with an
 * optional picture, and a creation time. It is Parcelable. The two nullable Int ids travel behind
 * a presence byte, and the five strings follow as plain nullable strings, read and written in the
 * same order.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * 笔记详情
 * @property note_id 笔记ID
 * @property book_rack_id 书架上的ID
 * @property page_number 页码
 * @property idea  新写的笔记
 * @property digest 摘抄 摘要
 * @property digest_pic 摘抄配图
 * @property created_at 创建时间
 */
class NoteDeatilsEntiy(`in`: Parcel) : Parcelable {
    /**
     * A flag byte of 0 gives null without reading an Int; any other byte reads the Int that
     * follows, so bytes 1 then 42 yield 42.
     */
    var note_id: Int? = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
    var book_rack_id: Int? = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
    val page_number: String? = `in`.readString()
    val idea: String? = `in`.readString()
    val digest: String? = `in`.readString()
    val digest_pic: String? = `in`.readString()
    val created_at: String? = `in`.readString()

    /**
     * Lists every field, so the output reflects the full parceled state.
     */
    override fun toString(): String {
        return "NoteDeatilsEntiy(note_id=$note_id, book_rack_id=$book_rack_id, page_number=$page_number, idea=$idea, digest=$digest, digest_pic=$digest_pic, created_at=$created_at)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (note_id == null) dest.writeByte(0) else {
            dest.writeByte(1)
            dest.writeInt(note_id!!)
        }
        // Must stay after note_id and before the strings to match the constructor's read order.
        if (book_rack_id == null) dest.writeByte(0) else {
            dest.writeByte(1)
            dest.writeInt(book_rack_id!!)
        }
        dest.writeString(page_number)
        dest.writeString(idea)
        dest.writeString(digest)
        dest.writeString(digest_pic)
        dest.writeString(created_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteDeatilsEntiy> = object : Parcelable.Creator<NoteDeatilsEntiy> {
            override fun createFromParcel(`in`: Parcel): NoteDeatilsEntiy? {
                return NoteDeatilsEntiy(`in`)
            }

            override fun newArray(size: Int): Array<NoteDeatilsEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
