package com.dalvano.nest_tree.widget_ui

import android.content.Context
import android.util.AttributeSet

/**
 * 字体下载进度按钮：即 [ProgressButton]，setProgress 显示下载百分比
 */
class DownLoadProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : ProgressButton(context, attrs, defStyleAttr)
