/*
 * Reads string, color, drawable, dimension and number resources through the Application held by
 * ContextProvider. It works without a Context, but only after attach has run.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.lib_base.provider.ContextProvider

/**
 * 功能描述: 读取资源
 */
object ResLoaderUtils {

    /**
     * Throws if ContextProvider has not been attached yet.
     */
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

    /**
     * 数值资源（float 或 integer）读作 Float
     */
    @JvmStatic
    fun getFloat(id: Int): Float {
        val value = TypedValue()
        // true resolves references, so an alias to another resource yields its final value.
        getResources().getValue(id, value, true)
        // Non-float types use the raw data word, so an integer 3 gives 3.0.
        return if (value.type == TypedValue.TYPE_FLOAT) value.float else value.data.toFloat()
    }

    @JvmStatic
    fun getInteger(id: Int): Int = getResources().getInteger(id)
}
