/*
 * Parses JSON text with one shared Gson; fromJsonArray builds a List<T> type token so that each
 * element becomes a T rather than a generic map.
 */
package com.dalvano.nest_tree.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 功能描述: 接口 data（Json 字符串）解析为实体
 */
object GsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    @JvmStatic
    fun <T> fromJsonArray(json: String?, cls: Class<T>): MutableList<T> =
        gson.fromJson(json, TypeToken.getParameterized(MutableList::class.java, cls).type)
}
