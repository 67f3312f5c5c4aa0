/*
 * Encodes a list of bitmaps as the frames of one GIF, writes it to a gif folder in the app's
 * internal cache, and returns the file path.
 */
package com.dalvano.nest_tree.widget_ui.stick.sticker.helper

import android.graphics.Bitmap
import com.blankj.utilcode.util.PathUtils
import com.squareup.gifencoder.GifEncoder
import com.squareup.gifencoder.ImageOptions
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * 把一组帧编码成循环播放的 GIF 文件
 */
class GifHelper {

    /**
     * 帧按第一帧的尺寸编码（尺寸不同的帧先缩放），每帧停留 frameDelay 毫秒，无限循环。
     * 返回 GIF 文件路径，没有帧时返回空串。
     */
    fun generateGIF(bitmaps: List<Bitmap>, frameDelay: Long): String {
        if (bitmaps.isEmpty()) return ""
        val dir = File(PathUtils.getInternalAppCachePath(), "gif")
        dir.mkdirs()
        // The file name is the current time in milliseconds.
        val file = File(dir, "${System.currentTimeMillis()}.gif")
        val width = bitmaps[0].width
        val height = bitmaps[0].height
        val options = ImageOptions().setDelay(frameDelay, TimeUnit.MILLISECONDS)
        // use closes the stream even if encoding throws, which leaves a partial file behind.
        FileOutputStream(file).use { out ->
            val encoder = GifEncoder(out, width, height, 0)
            // One buffer of width*height ints is reused for all frames, for example 76,800 ints
            // for 320x240.
            val pixels = IntArray(width * height)
            for (bitmap in bitmaps) {
                // Frames already at the first frame's size are used as they are. Others are scaled
                // to that size with filtering, ignoring their own aspect ratio.
                val frame = if (bitmap.width == width && bitmap.height == height) bitmap
                else Bitmap.createScaledBitmap(bitmap, width, height, true)
                frame.getPixels(pixels, 0, width, 0, 0, width, height)
                encoder.addImage(pixels, width, options)
            }
            encoder.finishEncoding()
        }
        return file.path
    }
}
