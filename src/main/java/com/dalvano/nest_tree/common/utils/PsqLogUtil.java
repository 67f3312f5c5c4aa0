/*
 * Writes to Logcat through String.valueOf, so a null message appears as the text null; i takes the
 * caller's tag, while e always uses PsqLog.
 */
package com.dalvano.nest_tree.common.utils;

import android.util.Log;

/**
 * 功能描述: 日志
 */
public final class PsqLogUtil {

    private static final String TAG = "PsqLog";

    private PsqLogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
