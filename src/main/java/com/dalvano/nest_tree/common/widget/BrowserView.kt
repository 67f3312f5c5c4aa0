/*
 * Applies its settings once, in the constructor, so every instance gets them, whether built from a
 * layout or in code.
 */
package com.dalvano.nest_tree.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 浏览器控件：开启 JavaScript、DOM 存储，页面按宽度自适应
 */
@SuppressLint("SetJavaScriptEnabled")
class BrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }

    /**
     * 页面销毁时释放
     */
    fun onDestroy() {
        // Loading is stopped and child views are removed before destroy; the view must not be used
        // after this call.
        stopLoading()
        removeAllViews()
        destroy()
    }
}
