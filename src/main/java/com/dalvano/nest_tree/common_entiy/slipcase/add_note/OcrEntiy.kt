/*
 * Holds a token response with refresh, access and session values plus an expiry, and moves it
 * through a Parcel. Reads and writes follow one order: refresh_token, the flagged expires_in, then
 * session_key, access_token, scope and session_secret. expires_in is the only field with a setter;
 * the rest are fixed once the parcel is read.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class OcrEntiy(`in`: Parcel) : Parcelable {
    private val refresh_token: String? = `in`.readString()
    /**
     * Encoded as a presence byte, followed by the Int only when it is non-null.
     */
    private var expires_in: Int? = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
    private val session_key: String? = `in`.readString()
    private val access_token: String? = `in`.readString()
    private val scope: String? = `in`.readString()
    private val session_secret: String? = `in`.readString()
    fun getRefresh_token(): String? {
        return refresh_token
    }

    fun getExpires_in(): Int? {
        return expires_in
    }

    /**
     * Changing it here alters what the next writeToParcel emits, since writing reads the current
     * value.
     */
    fun setExpires_in(expires_in: Int?) {
        this.expires_in = expires_in
    }

    fun getSession_key(): String? {
        return session_key
    }

    fun getAccess_token(): String? {
        return access_token
    }

    fun getScope(): String? {
        return scope
    }

    fun getSession_secret(): String? {
        return session_secret
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(refresh_token)
        if (expires_in == null) dest.writeByte(0) else {
            dest.writeByte(1)
            dest.writeInt(expires_in!!)
        }
        dest.writeString(session_key)
        dest.writeString(access_token)
        dest.writeString(scope)
        dest.writeString(session_secret)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrEntiy> = object : Parcelable.Creator<OcrEntiy> {
            override fun createFromParcel(`in`: Parcel): OcrEntiy? {
                return OcrEntiy(`in`)
            }

            override fun newArray(size: Int): Array<OcrEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }

}
