/*
 * Enables a main view only while every watched text view holds enough trimmed text, and rechecks
 * after each edit. The Builder collects the views, the main view and the minimum length. build()
 * constructs the manager, whose init attaches it as a TextWatcher to each view and sets the
 * initial state at once.
 */
package com.dalvano.nest_tree.lib_base.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * 功能描述: 输入框监听，所有输入框都已填写（且达到指定长度）时主按钮才可点击
 */
class InputTextManager private constructor(
    private val mainView: View,
    private val views: List<TextView>,
    private val textLength: Int
) : TextWatcher {

    init {
        views.forEach { it.addTextChangedListener(this) }
        // Sets the state right away, so pre-filled or empty fields count before any edit.
        notifyChanged()
    }

    /**
     * 按输入内容刷新主按钮的可用状态
     */
    fun notifyChanged() {
        // Whitespace is trimmed before counting, so with length 2 the text " a " counts as 1 and
        // keeps the view disabled; with no views all() is true and the view stays enabled.
        mainView.isEnabled = views.all { it.text.toString().trim().length >= textLength }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        notifyChanged()
    }

    class Builder internal constructor(private val activity: Activity) {
        private val views = mutableListOf<TextView>()
        private var mainView: View? = null
        private var textLength = 1

        /** 添加需要监听的输入框 */
        fun addView(view: TextView): Builder {
            views.add(view)
            return this
        }

        /** 设置随输入状态变化的主按钮 */
        fun setMain(view: View): Builder {
            mainView = view
            return this
        }

        /** 输入内容的最小长度，默认 1 */
        fun setTextLength(length: Int): Builder {
            textLength = length
            return this
        }

        /**
         * Throws if setMain was never called.
         */
        fun build(): InputTextManager = InputTextManager(mainView!!, views, textLength)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
