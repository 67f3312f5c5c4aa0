/*
 * Holds stateless helpers for SignBean parameter lists, dates and the soft keyboard. toSignMap
 * copies the list into a LinkedHashMap, so parameters keep list order, and a repeated name keeps
 * its first position but takes the later value; signParams hashes that map through EncryptionUtil.
 * Each date method builds its own SimpleDateFormat in the default locale and time zone.
 * dateToTimestamp divides milliseconds by 1000, so 1500 ms becomes 1, and text that does not match
 * the pattern makes parse throw.
 */
package com.dalvano.nest_tree.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 功能描述: 个人资料接口的参数、签名与时间
 */
object PsqUtils {

    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * 参数列表转为接口参数
     */
    @JvmStatic
    fun toSignMap(signBeans: List<SignBean>): MutableMap<String, Any> =
        signBeans.associateTo(LinkedHashMap()) { it.name to it.value }

    /**
     * 参数列表的签名（请求头 signature）
     */
    @JvmStatic
    fun signParams(signBeans: List<SignBean>): String = EncryptionUtil.signParams(toSignMap(signBeans))

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun getCurrentDateTime(): String = SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(Date())

    /**
     * 按 pattern 解析的时间转为时间戳（秒）
     */
    @JvmStatic
    fun dateToTimestamp(date: String, pattern: String): String =
        (SimpleDateFormat(pattern, Locale.getDefault()).parse(date)!!.time / 1000).toString()

    /**
     * 输入框获取焦点并唤起键盘
     */
    @JvmStatic
    fun requestEditTextFocus(activity: Activity, editText: EditText) {
        editText.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
