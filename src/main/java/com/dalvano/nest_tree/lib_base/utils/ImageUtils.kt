package com.dalvano.nest_tree.lib_base.utils

import android.graphics.BitmapFactory
import java.io.File

/**
 * 功能描述: 图片工具
 */
object ImageUtils {

    /**
     * 读取图片文件头得到的 MIME 类型，例如 image/gif，不是图片时为 null
     */
    @JvmStatic
    fun getMimeType(file: File): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return options.outMimeType
    }
}
