/*
 * Stores the logged-in user as Gson JSON under LOGIN_INFO in MMKV's default instance;
 * MMKV.initialize must have run first, as CommonStart.startStorage does.
 */
package com.dalvano.nest_tree.common.utils.sp

import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 功能描述: 键值存储（MMKV），登录信息等
 */
class KVUtils private constructor() {

    fun getKv(): MMKV = MMKV.defaultMMKV()

    /**
     * 已登录用户，未登录为 null
     */
    fun getLoginBean(): LoginBean? =
        getKv().decodeString(LOGIN_INFO)?.let { Gson().fromJson(it, LoginBean::class.java) }

    fun saveLoginBean(loginBean: LoginBean?) {
        // Saving null writes the text null, which Gson reads back as null, so getLoginBean then
        // returns null as well.
        getKv().encode(LOGIN_INFO, Gson().toJson(loginBean))
    }

    fun removeKey(key: String) {
        getKv().removeValueForKey(key)
    }

    companion object {
        const val LOGIN_INFO = "slipcase_login_info"

        private val kvUtils by lazy { KVUtils() }

        @JvmStatic
        fun getInstance(): KVUtils = kvUtils
    }
}
