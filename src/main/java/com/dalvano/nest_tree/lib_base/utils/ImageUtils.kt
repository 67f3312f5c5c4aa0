/*
 * Saves image files into the system album and decodes them to a target size. copyPhotoToCamera and
 * saveToAlbum take the Context from ContextProvider, read the MIME type from the file header with
 * getMimeType, and pass both to saveContentImage. On Android 10 and later that writes through
 * MediaStore; below that it copies into the public Pictures folder and asks the media scanner to
 * index the file. decodeBitmap reads only the bounds first, to choose a power-of-two sample size
 * before the real decode.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import java.io.File
import java.io.FileInputStream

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
        // Only the header is read; no pixels are allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return options.outMimeType
    }

    /**
     * 把下载好的图片复制到系统相册
     */
    @JvmStatic
    fun copyPhotoToCamera(path: String) {
        saveContentImage(ContextProvider.getInstance().getContext(), path, getMimeType(File(path)))
    }

    /**
     * 把图片文件保存到系统相册（Android 10 起写入 MediaStore 的 Pictures 目录，之前复制到公共 Pictures 目录后扫描入库）
     * @param mimeType 图片的 MIME 类型，为 null 时按 image/png
     */
    @JvmStatic
    fun saveContentImage(context: Context, path: String, mimeType: String?) {
        val source = File(path)
        val type = mimeType ?: "image/png"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, source.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, type)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val resolver = context.contentResolver
            // Returns without writing when the row cannot be inserted.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            resolver.openOutputStream(uri)?.use { output ->
                FileInputStream(source).use { input -> input.copyTo(output) }
            }
        } else {
            @Suppress("DEPRECATION")
            val album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            album.mkdirs()
            val target = File(album, source.name)
            // Overwrites any file of the same name already in Pictures.
            source.copyTo(target, true)
            MediaScannerConnection.scanFile(context, arrayOf(target.path), arrayOf(type), null)
        }
    }

    /**
     * 把图片文件解码为 width × height 的位图（先按比例降采样再缩放），解码失败为 null
     */
    @JvmStatic
    fun decodeBitmap(path: String, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        var sample = 1
        // Doubles the sample while the halved size still covers the target; for example, 4000 ×
        // 3000 down to 1000 × 750 stops at 4, which decodes 1000 × 750. A non-positive width or
        // height skips sampling.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        // Scales to exactly width × height, so the source's aspect ratio is not kept.
        return if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
    }

    /**
     * 把文件存到系统相册；type 1 为图片
     */
    @JvmStatic
    fun saveToAlbum(path: String, type: Int) {
        // Any other type does nothing.
        if (type == 1) {
            saveContentImage(ContextProvider.getInstance().getContext(), path, getMimeType(File(path)))
        }
    }
}
