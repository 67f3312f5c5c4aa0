/*
 * Helpers for files, streams and bitmaps: instance methods create, rename, download and resize
 * files, and companion methods read streams into strings or bytes, decode and scale bitmaps, and
 * write bytes, strings or bitmaps to disk. Several chain together: getBitmapFromUri reads the URI
 * through readStreamAsBytes and hands the bytes to decodeBitmapBytes, downloadFile prepares its
 * target with ensureDirectory and createFile, and writeStringToFile uses ensureDirectory and
 * stringToStream. No state is kept between calls; most failures are printed or logged and turned
 * into null, false or an unchanged result instead of being thrown.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import java.nio.charset.Charset
import kotlin.jvm.JvmStatic

/**
 * Bitmap 操作处理
 */

class FileUtil {

    /**
     * Returns the existing file or a newly created one; any exception, such as a missing parent
     * directory, is printed and null is returned.
     */
    private fun createFile(directory: String?, fileName: String?): File? {
        var file: File? = null
        try {
            file = File(directory, fileName)
            if (!file!!.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }

        return file
    }

    fun renameFile(filePath: String, reName: String): File {
        val from = File(filePath)
        // Keeps the directory and the extension: "/a/b/img.png" renamed to "x" becomes
        // "/a/b/x.png". A dot counts as an extension only when it follows the last slash, so
        // "/a.b/file" gets no suffix.
        val path = filePath.substring(0, filePath.lastIndexOf("/") + 1)
        val dot = filePath.lastIndexOf(".")
        val suffix = if (dot > filePath.lastIndexOf("/")) filePath.substring(dot, filePath.length) else ""
        val to = File(path + reName + suffix)
        // If renameTo fails the original File comes back unchanged, so callers compare the
        // returned path with the source to detect failure.
        return if (from.renameTo(to)) to else from
    }

    /**
     * The caller owns the returned stream and must close it; any failure, including a malformed or
     * null path, prints the exception and returns null.
     */
    fun openUrlStream(path: String?): InputStream? {
        try {
            val url = URL(path)
            val connection = url.openConnection()
            val inputStream = connection.getInputStream()
            return inputStream
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun loadBitmap(path: String?): Bitmap? {
        return BitmapFactory.decodeFile(path)
    }


    /**
     * 使用Matrix按比例缩放图片
     */
    fun scaleImageFile(srcPath: String?, newPath: String?, newWidth: Int, newHeight: Int, quality: Int) {
        // Scales to exactly newWidth by newHeight, so the aspect ratio changes unless the sizes
        // match it; an undecodable source returns without writing anything.
        try {
            // 得到图片的宽，高
            val bitmap = BitmapFactory.decodeFile(srcPath) ?: return
            val width = bitmap.width
            val height = bitmap.height
            // 创建操作图片用的matrix对象
            val matrix = Matrix()
            // 计算宽高缩放率
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight)
            val bitmapLast = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)

            val outputImage = File(newPath)
            val fos: FileOutputStream
            fos = FileOutputStream(outputImage)
            try {
                // The stream is flushed only when compression succeeds but is closed in every case
                // by the finally block.
                if (bitmapLast.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                    fos.flush()
                }
            } finally {
                fos.close()
            }
            // Both bitmaps are recycled once the file is written, so neither can be drawn
            // afterwards.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            if (!bitmapLast.isRecycled) {
                bitmapLast.recycle()
            }
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Copies input into directory/fileName in 4 KB chunks, setting the dialog's progress to the
     * running byte count, so the dialog's maximum should be the total size in bytes. The input
     * stream is not closed here. After an IOException mid-copy the partly written file is still
     * returned; null comes back only when the file could not be created.
     */
    fun downloadFile(directory: String?, fileName: String, input: InputStream, myDialog: ProgressDialog): File? {
        var FOS: FileOutputStream? = null
        var file: File? = null
        try {
            ensureDirectory(directory)
            file = createFile(directory, fileName)

            val buffer = ByteArray(4096)
            var len = 0
            var count: Long = 0
            FOS = FileOutputStream(file ?: return null)
            while (input.read(buffer).also { len = it } != -1) {
                FOS.write(buffer, 0, len)
                count += len.toLong()
                myDialog.setProgress(count.toInt())
            }
            FOS.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                FOS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return file
    }

    companion object {

        /**
         * 确保目录存在，若不存在则创建一个新目录
         *
         * @return true:已存在 false:不存在，已创建
         */
        fun ensureDirectory(directory: String?): Boolean {
            val dirFile = File(directory)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
                return false
            }
            return true
        }

        /**
         * @param uri 图片URI
         */
        fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
            // readStreamAsBytes closes the stream; any exception, including a URI that can't be
            // opened, yields null.
            try {
                // 读取uri所在的图片
                val `is` = context.contentResolver.openInputStream(Uri.parse(uri.toString()))
                val bytes = FileUtil.readStreamAsBytes(`is`)
                return decodeBitmapBytes(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }

        /**
         * 从字节数组中得到Bitmap，若图片太大，缩小一定大小
         */
        fun decodeBitmapBytes(all: ByteArray?): Bitmap? {
            try {
                // Inputs over 1,048,576 encoded bytes are decoded with inSampleSize 5 to cut
                // memory; a null array or an OutOfMemoryError also ends in null.
                return if (all!!.size > 1024 * 1024) {
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 5
                    BitmapFactory.decodeByteArray(all, 0, all.size, options)
                } else {
                    BitmapFactory.decodeByteArray(all, 0, all.size)
                }
            } catch (e: OutOfMemoryError) {
                return null
            } catch (e: Exception) {
                return null
            }

        }

        @JvmStatic
        fun readAssetAsString(context: Application, assetFilename: String?): String? {
            try {
                val assets = context.assets
                val inputStream = assets.open(assetFilename!!)
                return readStreamAsString(inputStream)
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }

        }

        fun decodeStream2(input: InputStream?): Bitmap {
            return BitmapFactory.decodeStream(input)
        }


        /**
         * readLine drops line terminators and none are added back, so "a\nb" comes back as "ab". A
         * null stream or a read error returns null; the reader, and with it the stream, is closed
         * afterwards.
         */
        fun readStreamAsString(`is`: InputStream?): String? {
            var result: String? = null
            if (`is` == null)
                return null
            var `in`: BufferedReader? = null
            try {
                `in` = BufferedReader(InputStreamReader(`is`, "UTF-8"))
                val buffer = StringBuffer()
                var line: String? = null
                while (`in`!!.readLine().also { line = it } != null)
                    buffer.append(line)
                result = buffer.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    `in`!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return result
        }

        /**
         * 将流中的内容保存到一个字节数组
         */
        fun readStreamAsBytes(`is`: InputStream?): ByteArray? {
            val bos = ByteArrayOutputStream()
            try {
                val bufSize = 5 * 1024
                val bufArray = ByteArray(bufSize)
                var n = 0
                while (`is`!!.read(bufArray).also { n = it } != -1)
                    bos.write(bufArray, 0, n)
                return bos.toByteArray()
            } catch (e: Exception) {
                return null
            } finally {
                try {
                    bos.close()
                    `is`!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * 按照固定的宽,进行图片等比例缩小.
         */
        fun scaleBitmapToWidth(source: Bitmap?, scaleWidth: Int): Bitmap? {
            if (source == null)
                return null
            val width = source.width
            val height = source.height
            val top = 0
            val left = 0
            val from_width = width
            val from_height = height
            val to_width = scaleWidth
            // Height keeps the aspect ratio using integer division: 800x600 scaled to width 400
            // gives 400 * 600 / 800 = 300.
            val to_height = scaleWidth * from_height / from_width

            var varBitmap: Bitmap? = null

            val m = Matrix()

            val scaleWidthFactor = to_width.toFloat() / from_width
            val scaleHeightFactor = to_height.toFloat() / from_height
            m.postScale(scaleWidthFactor, scaleHeightFactor)

            varBitmap = Bitmap.createBitmap(source, left, top, from_width, from_height, m, true)

            // The source is recycled after scaling, so callers must not use it again.
            if (!source.isRecycled)
                source.recycle()
            return varBitmap
        }

        /**
         * 按照固定的高,进行图片等比例缩小.
         */
        fun scaleBitmapToHeight(source: Bitmap?, scaleHeight: Int): Bitmap? {
            if (source == null)
                return null
            val width = source.width
            val height = source.height
            val top = 0
            val left = 0
            val from_width = width
            val from_height = height
            // Width follows the aspect ratio: 800x600 scaled to height 300 gives 300 * 800 / 600 =
            // 400; the source is recycled below, as in scaleBitmapToWidth.
            val to_width = scaleHeight * from_width / from_height
            val to_height = scaleHeight

            var varBitmap: Bitmap? = null

            val m = Matrix()

            val scaleWidthFactor = to_width.toFloat() / from_width
            val scaleHeightFactor = to_height.toFloat() / from_height
            m.postScale(scaleWidthFactor, scaleHeightFactor)

            varBitmap = Bitmap.createBitmap(source, left, top, from_width, from_height, m, true)

            if (!source.isRecycled)
                source.recycle()
            return varBitmap
        }

        fun writeBytesToFile(bytes: ByteArray?, filePath: String?, fileName: String?) {
            val dirFile = File(filePath)
            //二进制文件
            val myCaptureFile = File(filePath, fileName)
            // Deleting first makes every call overwrite rather than append; an IOException is
            // logged only when it carries a message.
            myCaptureFile.delete()
            try {
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                myCaptureFile.createNewFile()
                FileOutputStream(myCaptureFile).use { bos ->
                    bos.write(bytes)
                }
            } catch (ex: IOException) {
                val msg = ex.message
                if (msg != null) Logger.e(msg)
            }

        }

        /**
         * 保存截图到指定目录
         */
        fun saveBitmapToFile(bmp: Bitmap, filePath: String, filename: String): Boolean {
            val format = Bitmap.CompressFormat.JPEG
            val quality = 100
            var stream: OutputStream? = null
            val dirFile = File(filePath)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            try {
                val full_path = filePath + File.separator + filename
                val f = File(full_path)
                if (f.exists()) {
                    f.delete()
                }
                try {
                    f.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                stream = FileOutputStream(full_path)
            } catch (ex: FileNotFoundException) {
                val msg = ex.message
                if (msg != null) Logger.e(msg)
            }

            return stream?.use { bmp.compress(format, quality, it) } ?: false
        }

        /**
         * @Description: 放进bmp的bitmap将其缩放。
         *
         *
         * The bitmap pass into bmp is scaled.
         */
        fun scaleBitmap(bmp: Bitmap, scale: Float): Bitmap {
            val width = bmp.width
            val height = bmp.height
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            val bitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true)
            return bitmap
        }

        /**
         * @Description:将内容写入指定路径的文件中。
         * 如果文件路径不存在，先创建文件路径。
         *
         *
         * Write string content into the specified path file.
         * If the file path does not exist, create the file path first.
         *
         * @param path     文件路径（file path）
         * @param fileName 文件名（file name）
         * @param content  写入文件的内容（the content which will be written into file）
         * @param append   写入文件时是覆盖还是追加。
         * The way to write string content into file,append or rewrite.
         * true:写入文件的字符串添加到文件末尾。
         * string content will be written into end of file.
         * false：写入文件的字符串将覆盖文件的内容。
         * string content will rewrite the content of file.
         */
        fun writeStringToFile(path: String, fileName: String, content: String?, append: Boolean) {
            ensureDirectory(path)
            val fullName = path + File.separator + fileName
            try {
                // 如果文件不存在就创建一个
                var f = File(fullName)
                if (!f.exists()) {
                    f.createNewFile()
                    f = File(fullName)
                }
                val `is` = stringToStream(content)
                FileOutputStream(f, append).use { os ->
                    val buffer = ByteArray(4 * 1024)
                    var ib = 0
                    while (`is`!!.read(buffer).also { ib = it } != -1) {
                        os.write(buffer, 0, ib)
                    }
                    os.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        private fun stringToStream(info: String?): InputStream? {
            if (info == null)
                return null
            // Whitespace-only input, where every char is at or below ' ', returns null like null
            // input; other text is encoded as UTF-8 bytes.
            if (info.trim { it <= ' ' } != "") {
                try {
                    val charset = Charset.forName("UTF-8")
                    val buf = info.toByteArray(charset)// 输入字符串 to byte
                    val `is` = ByteArrayInputStream(buf)// byte to 内容流
                    return `is`
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return null
        }
    }
}
