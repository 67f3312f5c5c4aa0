/*
 * Provides a shared instance whose vibrate plays a one-shot pattern on the system vibrator, using
 * the waveform API on Android 8.0 and later and the older call below it.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 功能描述: 应用内的设备操作（震动）
 */
class AppUtils private constructor() {

    /**
     * 按 pattern（等待、震动交替的毫秒数）震动一次，不重复
     */
    fun vibrate(context: Context, pattern: LongArray) {
        // Returns quietly when the service is unavailable.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the pattern once.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, -1)
        }
    }

    companion object {
        private val instance = AppUtils()

        @JvmStatic
        fun getInstance(): AppUtils = instance
    }
}
