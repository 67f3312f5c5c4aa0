package com.ixbenex.auxiliaryjar.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

/**
 * 存储SharedPreferences数据
 */
object SharedPreferencesUtil {
    private var sharedPreferences: SharedPreferences? = null

    private fun initSharedPreferences(context: Context) {
        if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences("ConfigData", Context.MODE_PRIVATE)
    }

    /**
     * 清除当前应用的所有配置信息
     * @param context
     */
    fun clear(context: Context) {
        initSharedPreferences(context)
        sharedPreferences!!.edit().run {
            clear()
            commit()
        }
    }

    /**
     * 删除key对应的配置信息
     * @param context
     * @param key
     */
    fun remove(context: Context, key: String) {
        initSharedPreferences(context)
        sharedPreferences!!.edit().run {
            remove(key)
            commit()
        }
    }

    /**
     * 获取Bool类型的配置信息
     * @param context
     * @param key
     * @return
     */
    fun getBoolean(context: Context, key: String): Boolean {
        initSharedPreferences(context)
        return sharedPreferences!!.getBoolean(key, false)
    }

    /**
     * 获取Int类型的配置信息
     * @param context
     * @param key
     * @return
     */
    fun getInt(context: Context, key: String): Int {
        initSharedPreferences(context)
        return sharedPreferences!!.getInt(key, 0)
    }

    /**
     * 获取Long类型的配置信息
     * @param context
     * @param key
     * @return
     */
    fun getLong(context: Context, key: String): Long {
        initSharedPreferences(context)
        return sharedPreferences!!.getLong(key, 0)
    }

    /**
     * 获取String类型的配置信息
     * @param context
     * @param key
     * @return
     */
    fun getString(context: Context, key: String): String? {
        initSharedPreferences(context)
        return sharedPreferences!!.getString(key, "")
    }

    /**
     * 设置Bool类型的配置信息
     * @param context
     * @param key
     * @param value
     */
    fun putBoolean(context: Context, key: String, value: Boolean?) {
        initSharedPreferences(context)
        sharedPreferences!!.edit().run {
            putBoolean(key, value!!)
            apply()
        }
    }

    /**
     * 设置Int类型的配置信息
     * @param context
     * @param key
     * @param value
     */
    fun putInt(context: Context, key: String, value: Int) {
        initSharedPreferences(context)
        sharedPreferences!!.edit().run {
            putInt(key, value)
            apply()
        }
    }

    /**
     * 设置Long类型的配置信息
     * @param context
     * @param key
     * @param value
     */
    fun putLong(context: Context, key: String, value: Long?) {
        initSharedPreferences(context)
        sharedPreferences!!.edit().run {
            putLong(key, value!!)
            apply()
        }
    }

    /**
     * 设置String类型的配置信息
     * @param context
     * @param key
     * @param value
     */
    fun putString(context: Context, key: String, value: String) {
        initSharedPreferences(context)
        sharedPreferences!!.edit().run {
            putString(key, value)
            apply()
        }
    }

}
