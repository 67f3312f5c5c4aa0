/*
 * Compresses one image with Luban into a timestamped JPEG path under the app's external pictures
 * directory and reports the result to the caller's listener.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.text.TextUtils
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.blankj.utilcode.util.PathUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object CompressUtils {

    /**
     * 压缩图片
     *
     * @param path 待压缩的图片路径
     */
    fun compressToFile(path: String, fileName: String, listener: OnCompressListener) {
        // Runs asynchronously through launch; ignoreBy(100) sets the size below which Luban skips
        // compression, and the filter drops empty paths. The wrapper forwards only onSuccess and
        // onError, so the caller's onStart is never called.
        Luban.with(ContextProvider.getInstance().getContext())
            .load(path)
            .ignoreBy(100)
            .setTargetDir(buildOutputPath(fileName))
            .filter { path -> isNotEmpty(path) }
            .setCompressListener(
                object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File?) {
                        listener.onSuccess(file)
                    }

                    override fun onError(e: Throwable?) {
                        listener.onError(e)
                    }
                }
            )
            .launch()
    }

    private fun isNotEmpty(path: String?) = !TextUtils.isEmpty(path)

    private fun buildOutputPath(fileName: String): String {
        // Appending currentTimeMillis gives each call a distinct name for the same fileName; the
        // same path is returned whether or not mkdirs creates anything.
        val fileDir = File(
            PathUtils.getExternalAppPicturesPath(),
            "${fileName}${System.currentTimeMillis()}.jpg"
        )
        if (fileDir.mkdirs()) {
            return fileDir.path
        }
        return fileDir.path
    }
}
