/*
 * Stores a mode number in MMKV and switches AppCompat's default night mode. The stored value and
 * the applied mode are kept apart: callers read getDarkMode and then call applyNightMode or
 * applyDayMode themselves.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.tencent.mmkv.MMKV

/**
 * 功能描述: 深色模式（1 浅色，2 深色），设置保存在 KV 中，启动时应用
 */
object DarkModeUtils {

    private const val KEY_DARK_MODE = "dark_mode"

    /**
     * Reads the night flag of the current configuration, not the stored mode.
     */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun setDarkMode(context: Context, mode: Int) {
        MMKV.defaultMMKV().encode(KEY_DARK_MODE, mode)
    }

    /**
     * Defaults to 1 when nothing has been stored.
     */
    @JvmStatic
    fun getDarkMode(context: Context): Int = MMKV.defaultMMKV().decodeInt(KEY_DARK_MODE, 1)

    @JvmStatic
    fun applyNightMode(activity: Activity) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    @JvmStatic
    fun applyDayMode(activity: Activity) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
