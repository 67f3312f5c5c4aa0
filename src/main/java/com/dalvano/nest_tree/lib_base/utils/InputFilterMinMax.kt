/*
 * Checks each edit by building the text it would produce, and rejects the edit when that text is
 * not an integer in range.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入框只允许输入 [min, max] 范围内的整数
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    constructor(min: String, max: String) : this(min.toInt(), max.toInt())

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The field's text as it would read after this edit.
        val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)
        // Clearing the field is always allowed.
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        // Returning "" drops the inserted text, while null keeps it. Values shorter than min are
        // let through so larger numbers can still be typed: with min 10 and max 99, typing 5 is
        // kept, while 0 or 100 is dropped.
        return if (value in min..max || (value in 1 until min && result.length < min.toString().length)) null else ""
    }
}
