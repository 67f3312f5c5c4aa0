/*
 * Measures and clears the app's cache: getCacheSize sums getFolderSize over the internal and
 * external cache directories and formats the total with formatSize, while clearAppCache runs
 * deleteRecursively on the same two. The external directory is counted and cleared only while
 * storage reports MEDIA_MOUNTED.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

fun clearAppCache(context: Context) {
    deleteRecursively(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        deleteRecursively(context.externalCacheDir)
    }
}

fun getCacheSize(context: Context): String {
    val cacheSize = getFolderSize(context.cacheDir) +
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            getFolderSize(context.externalCacheDir)
        else
            0L
    return formatSize(cacheSize)
}

/**
 * Deletes children depth-first and stops at the first failure, returning false; on success the
 * directory passed in is removed too, not only its contents.
 */
private fun deleteRecursively(directory: File?): Boolean {
    directory ?: return false
    if (directory.isDirectory) {
        directory.list()?.forEach { child ->
            if (!deleteRecursively(File(directory, child))) return false
        }
    }
    return directory.delete()
}

private fun getFolderSize(directory: File?): Long {
    var size = 0L
    // A null or unreadable directory adds 0; subdirectories are summed recursively.
    directory?.listFiles()?.forEach { file ->
        size += if (file.isDirectory) getFolderSize(file) else file.length()
    }
    return size
}

/**
 * Divides by 1024 until the value drops below 1, then multiplies back one step and rounds to two
 * decimals: 1536 gives "1.50KB", 500 gives "500.00B".
 */
fun formatSize(size: Long): String {
    var value = size.toDouble()
    value /= 1024
    if (value < 1) return "${BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}B"
    value /= 1024
    if (value < 1) return "${BigDecimal(value * 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
    value /= 1024
    if (value < 1) return "${BigDecimal(value * 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
    value /= 1024
    if (value < 1) return "${BigDecimal(value * 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
    value /= 1024
    return "${BigDecimal(value * 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
}
