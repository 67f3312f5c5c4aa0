/*
 * Passes download events for a WatermarkAct file to the activity's UI. Progress updates go to the
 * activity's progress view, and both success and failure dismiss its download dialog. On success,
 * the downloaded file's path is also saved to the album.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.lib_base.utils.ImageUtils

import java.io.File

internal class WatermarkActOnClickObserver(private val act: WatermarkAct) :
    FileDownLoadObserver<File>() {
    override fun onDownLoadFail(e: Throwable?) {
        act.getDownloadDialog().dismiss()
    }

    override fun onDownLoadSuccess(t: File?) {
        act.getDownloadDialog().dismiss()
        ImageUtils.saveToAlbum(t!!.path, 1)
    }

    override fun onProgress(process: Int, downTaskId: Long) {
        act.getProgressView().progress = process
    }
}
