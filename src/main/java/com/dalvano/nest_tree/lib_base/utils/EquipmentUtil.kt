/*
 * Checks whether the SIM is in the ready state.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * 功能描述: 设备信息
 */
object EquipmentUtil {

    /**
     * @return SIM 卡是否可用
     */
    @JvmStatic
    fun isSimCardReady(context: Context): Boolean {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Absent, locked or unknown states all give false.
        return manager.simState == TelephonyManager.SIM_STATE_READY
    }
}
