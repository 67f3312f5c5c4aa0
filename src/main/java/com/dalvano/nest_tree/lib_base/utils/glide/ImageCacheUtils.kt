/*
 * Downloads an image into Glide's disk cache and returns the cached file.
 */
package com.dalvano.nest_tree.lib_base.utils.glide

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File

/**
 * 图片缓存工具
 */
object ImageCacheUtils {

    /**
     * 把图片下载到 Glide 的磁盘缓存，返回缓存文件；失败返回 null（须在子线程调用）
     */
    @JvmStatic
    fun downloadFileToCache(context: Context, url: String?): File? {
        return try {
            // get() blocks until the download ends; any exception, including one from a null url,
            // turns into null.
            Glide.with(context).downloadOnly().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }
}
