/*
 * Wraps one shared Gson instance that parses JSON text into a given class; a null or empty string
 * yields null.
 */
package com.dalvano.nest_tree.lib_net

import com.google.gson.Gson

/**
 * 功能描述: Json 解析
 */
class JsonUtils {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun <T> fromJson(json: String?, cls: Class<T>): T? = gson.fromJson(json, cls)
    }
}
