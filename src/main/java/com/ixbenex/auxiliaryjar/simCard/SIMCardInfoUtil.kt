/*
 * Reads the device's phone number, operator and SIM presence through TelephonyManager, and formats
 * a number as its first three and last four digits around a masked middle. The manager is fetched
 * once in the constructor and shared by the number and operator lookups, while hasSimCard fetches
 * its own from the context it is given.
 */
package com.ixbenex.auxiliaryjar.simCard

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/**
 * 获取SIM卡相关内容
 */
class SIMCardInfoUtil(context: Context) {

    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private var subscriberId: String? = null

    /**
     * 获取手机号码
     * @return
     */
    @SuppressLint("MissingPermission")
    fun getPhoneNumber(): String {
        // A null number from the platform becomes an empty string, so callers never receive null
        // here.
        return telephonyManager.line1Number ?: ""
    }

    /**
     * 根据参数获取手机号并决定是否加密展示
     * @return
     */
    fun maskPhoneNumber(isEncry: Boolean, phone: String): String {
        if (!isEncry) return phone
        if (phone == "") {
            return ""
        }
        var number = phone
        if (phone.contains("+86")) {
            // Keeps only what follows the first "+86", so "+8613812345678" becomes "13812345678".
            number = phone.substring(phone.indexOf("+86") + 3, phone.length)
        }
        // Needs at least four characters after stripping; "13812345678" yields "138 **** 5678".
        val masked = number.substring(0, 3) + " **** " + number.substring(number.length - 4, number.length)
        return if (isEncry) masked else phone
    }

    /**
     * 获取手机号并决定是否加密展示
     * @return
     */
    fun getMaskedPhoneNumber(isEncry: Boolean): String {
        val phone = getPhoneNumber()
        if (!isEncry) return phone
        if (phone == "") {
            return ""
        }
        var number = phone
        if (phone.contains("+86")) {
            number = phone.substring(phone.indexOf("+86") + 3, phone.length)
        }
        val masked = number.substring(0, 3) + " **** " + number.substring(number.length - 4, number.length)
        return if (isEncry) masked else phone
    }

    /**
     * 获取运营商信息
     *
     * @return 运营商信息
     */
    @SuppressLint("MissingPermission")
    fun getOperatorName(): String? {
        subscriberId = telephonyManager.subscriberId

        // A null or empty ID gives an empty string, while a prefix not listed below gives null.
        if (subscriberId == null || "" == subscriberId) return ""
        // 中国移动
        if (subscriberId!!.startsWith("46000") || subscriberId!!.startsWith("46002")) return "中国移动"
        if (subscriberId!!.startsWith("46001")) return "中国联通"
        return if (subscriberId!!.startsWith("46003")) "中国电信" else null
    }

    /**
     * 判断设备是否有SIM卡
     * @param context
     * @return
     */
    fun hasSimCard(context: Context): Boolean {
        val telMgr = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any state other than absent, including an unknown state, counts as having a card.
        val simState = telMgr.simState
        // 没有SIM卡时返回false
        return simState != TelephonyManager.SIM_STATE_ABSENT
    }
}
