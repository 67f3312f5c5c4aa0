/*
 * Copies a GIF into a target directory on a new thread, then gives a callback the new path, or the
 * original path on failure, on the main thread.
 */
package com.dalvano.nest_tree.lib_base.utils.glide.gif

import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * GIF 工具
 */
object GifUtil {

    /**
     * 把 GIF 放到编辑用的目录（子线程复制，帧尺寸不变），在主线程回调新文件路径
     * @param path 原 GIF 路径
     * @param destDir 目标目录
     */
    @JvmStatic
    fun resizeGif(path: String, destDir: String, callback: IResizeGifCallback) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            try {
                val dir = File(destDir)
                if (!dir.exists()) dir.mkdirs()
                val src = File(path)
                // The time prefix keeps repeated copies of one source file apart.
                val dest = File(dir, System.currentTimeMillis().toString() + "_" + src.name)
                src.copyTo(dest, true)
                handler.post { callback.onSuccess(dest.path) }
            } catch (e: Exception) {
                // Any exception, such as a missing source, reports the original path.
                handler.post { callback.onFailed(path) }
            }
        }.start()
    }
}
