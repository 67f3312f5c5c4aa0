package com.dalvano.nest_tree.lib_base.utils

import android.widget.EditText

/**
 * 功能描述: 控件取值、赋值
 */
object AssignmentViewUtils {

    /**
     * 输入框去掉首尾空白后的文字
     */
    @JvmStatic
    fun getTrimmedEditText(editText: EditText): String = editText.text.toString().trim()
}
