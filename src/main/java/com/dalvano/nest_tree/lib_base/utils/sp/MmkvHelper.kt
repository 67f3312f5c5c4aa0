/*
 * Keeps one shared MMKV instance and wraps typed reads, writes and removals by key. init must run
 * first: until then mmkv is null, so every write or removal does nothing and every getter returns
 * null. After init, a getter for a missing key returns the fallback it passes to MMKV, such as
 * false or 0.
 */
package com.dalvano.nest_tree.lib_base.utils.sp

import android.content.Context
import android.os.Build
import android.os.Parcelable
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import java.util.Collections

object MmkvHelper {

    /**
     * Public and mutable, so any caller can swap it or set it to null; every method reads it at
     * call time.
     */
    var mmkv: MMKV? = null

    fun init(context: Context) {
        val rootDir: String = context.filesDir.absolutePath + "/mmkv/mmkvhelper/"
        // On API 19 the native library is loaded through ReLinker, and only this branch uses
        // rootDir; otherwise MMKV picks its own default directory.
        if (Build.VERSION.SDK_INT == 19) {
            // 通过ReLinker加载so库
            MMKV.initialize(context, rootDir) { libName ->
                ReLinker.loadLibrary(context, libName)
            }
        } else {
            MMKV.initialize(context)
        }
        mmkv = MMKV.defaultMMKV()
    }

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun getBoolean(key: String) : Boolean ? {
        return mmkv?.decodeBool(key,false)
    }
    fun getBytes(key:String) : ByteArray?{
        return mmkv?.decodeBytes(key)
    }

    fun getDouble(key:String): Double? {
        return mmkv?.decodeDouble(key,0.toDouble())
    }

    fun getFloat(key: String): Float? {
        return mmkv?.decodeFloat(key,0.toFloat())
    }

    fun getInt(key: String): Int? {
        return mmkv?.decodeInt(key,0)
    }

    fun getLong(key: String): Long? {
        return mmkv?.decodeLong(key,0)
    }

    fun getString(key: String): String? {
        return mmkv?.decodeString(key,"")
    }

    fun getStringSet(key: String): Set<String>? {
        return mmkv?.decodeStringSet(key,Collections.emptySet())
    }


    /**
     * Dispatches on the runtime type. Null, sets, Parcelables and any other type fall through, and
     * nothing is stored.
     */
    fun put(key: String, o: Any?) {
     if (o is String) {
         mmkv?.encode(key,o)
     }else if(o is Float) {
         mmkv?.encode(key,o)
     }else if(o is Boolean) {
         mmkv?.encode(key,o)
     }else if(o is Int) {
         mmkv?.encode(key,o)
     }else if (o is Long) {
         mmkv?.encode(key,o)
     }else if(o is Double) {
         mmkv?.encode(key,o)
     }else if(o is ByteArray) {
         mmkv?.encode(key,o)
     }else if(o is Void) {

     }
    }

    /**
     * A null set is ignored; it does not remove the key.
     */
    fun putStringSet(key: String, v : Set<String>?) {
        v?.let { mmkv?.encode(key,it) }
    }

    fun clear() {
        mmkv?.clearAll()
    }

    fun <T : Parcelable?> putParcelable(key: String, t: T) {
        t?.let { mmkv?.encode(key,it) }
    }

    fun <T : Parcelable?> getParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key,tClass)
    }

    }
