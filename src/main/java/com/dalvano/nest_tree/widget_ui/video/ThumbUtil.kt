/*
 * Reads video frames and metadata through MediaMetadataRetriever. ThumbUtil pulls frames on
 * ThreadManager's pool and writes each one as a JPEG in a new cache subfolder, handing its path to
 * a callback. The top-level functions read duration, width and height, returning 0 when the file
 * cannot be read or the key is missing. Every call creates and releases its own retriever.
 */
package com.dalvano.nest_tree.widget_ui.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import java.io.File
import java.io.FileOutputStream

/**
 * 视频缩略图：按间隔取帧，存为 JPEG 文件
 */
class ThumbUtil(private val context: Context) {

    /**
     * 在线程池中取 count 帧（第 i 帧在 i × intervalMs 毫秒处），每取到一帧就把文件路径和序号交给 onThumb（在取帧线程）
     */
    fun loadThumbnails(path: String, intervalMs: Int, count: Int, onThumb: (String, Int) -> Unit) {
        ThreadManager.getThreadPool().execute {
            // A random folder per call keeps concurrent runs from overwriting each other's files.
            val dir = File(File(context.cacheDir, "video_thumbs"), java.util.UUID.randomUUID().toString())
            dir.mkdirs()
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                for (index in 0 until count) {
                    // Time is in microseconds, so index 3 at 500 ms becomes 1,500,000. The nearest
                    // sync frame is taken, and a null frame is skipped, leaving a gap in the
                    // indexes.
                    val frame = retriever.getFrameAtTime(index * intervalMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?: continue
                    val file = File(dir, "$index.jpg")
                    // Quality 80; use closes the stream even if compress fails.
                    FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                    onThumb(file.path, index)
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                // Released on success and on failure alike.
                retriever.release()
            }
        }
    }
}

/** 视频时长（毫秒），读不到时为 0 */
fun getVideoDuration(context: Context, path: String): Long = readMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION)

/** 视频宽（像素），读不到时为 0 */
fun getVideoWidth(context: Context, path: String): Int = readMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()

/** 视频高（像素），读不到时为 0 */
fun getVideoHeight(context: Context, path: String): Int = readMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()

private fun readMetadata(path: String, key: Int): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        // A missing or non-numeric value becomes 0.
        retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
    } catch (e: RuntimeException) {
        0L
    } finally {
        retriever.release()
    }
}
