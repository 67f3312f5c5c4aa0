/*
 * Hashes a parameter map into a 64-character lowercase hex SHA-256 string, with two digits for
 * each digest byte.
 */
package com.dalvano.nest_tree.common.utils

import java.security.MessageDigest
import java.util.TreeMap

/**
 * 功能描述: 接口签名，请求头 signature 的值
 *
 * 参数按 key 排序，去掉空值与 sign，拼成 key=value&key=value 后取 SHA-256
 */
object EncryptionUtil {

    @JvmStatic
    fun signParams(params: Map<String, Any?>): String {
        val sorted = TreeMap<String, String>()
        for ((key, value) in params) {
            val text = value?.toString() ?: continue
            // Example: b=2, a=1, sign=x, c=null and an empty d produce the signed text a=1&b=2;
            // values are not URL-encoded.
            if (key != "sign" && text.isNotEmpty()) sorted[key] = text
        }
        val query = sorted.entries.joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("SHA-256").digest(query.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
