/*
 * Holds a logged-in user's profile and token data and moves it across a Parcel. The init block
 * reads uid, gender, user_id, access_token_expire, four strings and then status, in the same
 * sequence writeToParcel writes them. Each nullable int is preceded by a presence byte: 0 for
 * null, or 1 followed by the int.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.login

import android.os.Parcel
import android.os.Parcelable

/**
 * 读取顺序必须与writeToParcel的写入顺序一致
 */
class LoginBean(parcel: Parcel) : Parcelable {
    //性别 默认为1
    var gender: Int?=1
    //用户ID
    var user_id: Int? =null
    var uid: String? = null
    //在线状态过期时间
    var access_token_expire: Int? = null
    //头像
    var headimgurl: String? = null
    //手机号
    var mobile: String? = null
    //在线token
    var access_token: String? = null
    //用户名称
    var username: String? = null
    var status :Int ?=null

    /**
     * Runs after all property initializers, so the default gender of 1 is always replaced by the
     * parcelled value. A written gender of 2 arrives as bytes 1, 2 and reads back as 2, while a
     * written null arrives as a single 0 and reads back as null, not 1.
     */
    init {
        uid = parcel.readString()
        gender = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        user_id = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        access_token_expire = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        headimgurl = parcel.readString()
        mobile = parcel.readString()
        access_token = parcel.readString()
        username = parcel.readString()
        status = if (parcel.readByte().toInt() != 0) parcel.readInt() else null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this sequence must be mirrored in the init block, or the later strings and
     * ints will be read from shifted positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(uid)
            if (gender == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(gender!!)
            }
            if (user_id == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(user_id!!)
            }
            if (access_token_expire == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(access_token_expire!!)
            }
            writeString(headimgurl)
            writeString(mobile)
            writeString(access_token)
            writeString(username)
            if (status == null) {
                writeByte(0.toByte())
            } else {
                writeByte(1.toByte())
                writeInt(status!!)
            }

        }
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<LoginBean> = object : Parcelable.Creator<LoginBean> {
            override fun createFromParcel(parcel: Parcel): LoginBean? {
                return LoginBean(parcel)
            }


            override fun newArray(size: Int): Array<LoginBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
