/*
 * Downloads an image from a URL through Glide and saves a copy to shared storage, then shows a
 * toast with the result. Glide's downloadOnly request hands a cached File to an anonymous
 * FileTarget. On failure a failure toast is shown. On success, onResourceReady picks a route by
 * API level: Android Q and later write the bytes through a new MediaStore row under
 * Pictures/download/. Earlier versions copy the file into a download folder at the external
 * storage root and run a media scan. Each copy is named after the current time in milliseconds
 * plus the detected image type.
 */
package com.dalvano.nest_tree.lib_base.utils.glide.download

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import cc.shinichi.library.glide.FileTarget
import cc.shinichi.library.tool.file.FileUtil
import cc.shinichi.library.tool.file.SingleMediaScanner
import cc.shinichi.library.tool.image.ImageUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

object DownloadPictureUtil {

    /**
     * Returns at once and the toast appears later, when Glide finishes; context is captured and
     * used again in onResourceReady for the content resolver and the media scanner.
     */
    fun downloadPicture(context: Context, url: String?) {
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .into(object : FileTarget() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    super.onLoadStarted(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ToastUtils.show("保存失败")
                }

                override fun onResourceReady(
                    resource: File, transition: Transition<in File>?
                ) {
                    super.onResourceReady(resource, transition)
                    val dirName = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + "/Camera/"
                    // imageType serves as both the file extension and the MIME subtype; for
                    // example, "png" gives a name like 1234567890123.png and the MIME type
                    // image/png.
                    val imageType = ImageUtil.getImageTypeWithMime(resource.absolutePath)
                    val fileName = (System.currentTimeMillis().toString() + "") + "." + imageType

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val resolver: ContentResolver = context.getContentResolver()
                        val contentValues = ContentValues()
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + imageType)
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/download/")

                        // insert returns null if the row cannot be created; then no output stream
                        // is opened, nothing is written and the failure toast is shown.
                        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        var inputStream: BufferedInputStream? = null
                        var outputStream: OutputStream? = null
                        try {
                            inputStream = BufferedInputStream(FileInputStream(resource.absolutePath))
                            outputStream = if (uri != null) resolver.openOutputStream(uri) else null
                            outputStream?.let {
                                // Copies in 4096-byte chunks until read returns -1; len holds the
                                // count from the last read so only those bytes are written.
                                val bytes = ByteArray(4096)
                                var len: Int
                                while (inputStream?.read(bytes).also { len = it!! } != -1) {
                                    outputStream?.write(bytes, 0, len)
                                }
                                outputStream?.flush()
                            }
                            // Here success only means an output stream was opened; an IOException
                            // during the copy goes to the catch block instead.
                            ToastUtils.show(if (outputStream != null) "保存成功" else "保存失败")
                        } catch (e: IOException) {
                            e.printStackTrace()
                            ToastUtils.show("保存失败")
                        } finally {
                            // Each stream is closed in its own try, so an error closing the output
                            // still lets the input be closed.
                            try {
                                outputStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                inputStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        val CACHEPATH = Environment.getExternalStorageDirectory().toString() + "/download/";
                        val PIC_PATH = CACHEPATH.toString() + fileName
                        // Makes sure the file at PIC_PATH exists before copyFile writes fileName
                        // into CACHEPATH.
                        FileUtil.createOrExistsFile(PIC_PATH)
                        val isSuccess = FileUtil.copyFile(resource, CACHEPATH, fileName)
                        if (isSuccess) {
                            ToastUtils.show("保存成功")
                            // The scan of PIC_PATH lets the gallery index the copied image; the
                            // finish callback does nothing.
                            SingleMediaScanner(context, PIC_PATH,
                                object : SingleMediaScanner.ScanListener {
                                    override fun onScanFinish() {
                                    }
                                })
                        } else {
                            ToastUtils.show("保存失败")
                        }
                    }
                }
            })
    }
}
