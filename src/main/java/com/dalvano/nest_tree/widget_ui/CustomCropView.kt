package com.dalvano.nest_tree.widget_ui

import android.content.Context
import android.util.AttributeSet

/**
 * 编辑页的裁剪取景框：即 [CutView]，getCutArr 给出取景框在本视图中的左、上、右、下
 */
class CustomCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CutView(context, attrs, defStyleAttr)
