package com.dalvano.nest_tree.lib_base.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dalvano.nest_tree.lib_base.provider.ContextProvider

/**
 * 功能描述: 读取资源
 */
object ResLoaderUtils {

    @JvmStatic
    fun getResources(): Resources = ContextProvider.getInstance().context.resources

    @JvmStatic
    fun getString(id: Int): String = getResources().getString(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(ContextProvider.getInstance().context, id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(ContextProvider.getInstance().context, id)

    @JvmStatic
    fun getDimenPixels(id: Int): Int = getResources().getDimensionPixelSize(id)

    @JvmStatic
    fun getFloat(id: Int): Float = ResourcesCompat.getFloat(getResources(), id)

    @JvmStatic
    fun getInteger(id: Int): Int = getResources().getInteger(id)
}
