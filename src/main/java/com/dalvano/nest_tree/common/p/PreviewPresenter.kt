/*
 * Runs the preview screen's server actions: loading details, recording a download, collecting and
 * uncollecting, and saving an image file to the gallery. Each request method fills a key-sorted
 * map with time, id and access token, signs it, and subscribes a BaseObserver. On success that
 * observer calls showResult with either a parsed EmoDetailsEntity or a fixed status string, and
 * failures are left to BaseObserver's toasts. downFile alone uses the file download observer and
 * reports through a toast and the gallery save rather than through the view.
 */
package com.dalvano.nest_tree.common.p

import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.impl.PreviewImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common_entiy.chart.EmoDetailsEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.hjq.toast.ToastUtils
import java.io.File

class PreviewPresenter : AppPresenter<PreviewImpl>() {
    fun fetchDetail(id: Int, type: Int) {
        // sortedMapOf returns a TreeMap, which accepts null values, so a missing token stays as a
        // null accesstoken entry. That entry is then signed and sent under the Map<String, Any>
        // cast.
        val pParam: MutableMap<String, Any?> = sortedMapOf()
        pParam["time"] = DataTimeUtils.getCurrentTime()
        pParam["id"] = id
        pParam["type"] = type
        pParam["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        val sign = EncryptionUtil.signParams(pParam)
        subscribe(
            ChartApiUtil.commonApi().emojiDetail(pParam as Map<String, Any>, sign),
            object : BaseObserver<Any>(view) {
                // respond is JSON text from BaseObserver and is parsed here into EmoDetailsEntity;
                // a parse error ends in the empty onFailure.
                override fun onSuccess(respond: Any) {
                    val emoDetailsEntity = GsonUtil.fromJson(
                        respond.toString(),
                        EmoDetailsEntity::class.java
                    )
                    this@PreviewPresenter.view.showResult(emoDetailsEntity)
                }

                override fun onFailure(msg: String?) {}
            })
    }

    /**
     * Same request as fetchDetail, except the accesstoken key is dropped when there is no token,
     * so neither the signature nor the request carries it.
     */
    fun fetchDetailWithToken(id: Int, type: Int) {
        val pParam: MutableMap<String, Any?> = sortedMapOf()
        pParam["time"] = DataTimeUtils.getCurrentTime()
        pParam["id"] = id
        pParam["type"] = type
        pParam["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
            pParam.remove("accesstoken")
        }
        val sign = EncryptionUtil.signParams(pParam)
        subscribe(
            ChartApiUtil.commonApi().emojiDetail(pParam as Map<String, Any>, sign),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val emoDetailsEntity = GsonUtil.fromJson(
                        respond.toString(),
                        EmoDetailsEntity::class.java
                    )
                    this@PreviewPresenter.view.showResult(emoDetailsEntity)
                }

                override fun onFailure(msg: String?) {}
            })
    }

    /**
     * Records a download with the server, using the same parameters as fetchDetailWithToken,
     * including dropping a missing token.
     */
    fun download(id: Int, type: Int) {
        val pParam: MutableMap<String, Any?> = sortedMapOf()
        pParam["time"] = DataTimeUtils.getCurrentTime()
        pParam["id"] = id
        pParam["type"] = type
        pParam["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
            pParam.remove("accesstoken")
        }
        val sign = EncryptionUtil.signParams(pParam)
        subscribe(
            ChartApiUtil.commonApi().imgDownload(pParam as Map<String, Any>, sign),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // The view tells results apart by value: this string, cancel_collect_success,
                    // collect_success, or an EmoDetailsEntity object.
                    this@PreviewPresenter.view.showResult("download_success")
                }

                override fun onFailure(msg: String?) {}
            })
    }

    fun downFile(downUrl: String, totalLength: Long, gif: Boolean) {
        // If something exists at downloadDir, its length becomes the starting length given to
        // addFileDisposable; otherwise the starting length is 0.
        val file = File(AppGlobal.downloadDir)
        var downLoadLength = 0L
        if (file.exists()) {
            downLoadLength = file.length()
        }
        // The file name is the current time in milliseconds plus .gif when gif is true, else .png.
        addFileDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.download(downUrl),
            AppGlobal.downloadDir,
            System.currentTimeMillis()
                .toString() + "." + if (gif) "gif" else "png",
            downLoadLength,
            object : FileDownLoadObserver<File>() {
                override fun onProgress(progress: Int, totalLength: Long) {}
                // Copies the saved file into the gallery through the topmost activity, with the
                // MIME type taken from the file; file must be non-null here.
                override fun onSuccess(file: File?) {
                    ImageUtils.saveContentImage(
                        ActivityManager.getTopActivity(),
                        file!!.path,
                        ImageUtils.getMimeType(file)
                    )
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtils.show("保存失败")
                }
            })
    }

    /**
     * Sends the single id under the key ids and, unlike collect, no type; a null token stays in
     * the map as in fetchDetail.
     */
    fun cancelCollect(id: Int) {
        val pParam: MutableMap<String, Any?> = sortedMapOf()
        pParam["time"] = DataTimeUtils.getCurrentTime()
        pParam["ids"] = id
        pParam["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        val sign = EncryptionUtil.signParams(pParam)
        subscribe(
            ChartApiUtil.commonApi().collectRemove(pParam as Map<String, Any>, sign),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    this@PreviewPresenter.view.showResult("cancel_collect_success")
                }

                override fun onFailure(msg: String?) {}
            })
    }

    /**
     * Same parameters as cancelCollect plus type; success tells the view collect_success.
     */
    fun collect(id: Int, type: Int) {
        val pParam: MutableMap<String, Any?> = sortedMapOf()
        pParam["time"] = DataTimeUtils.getCurrentTime()
        pParam["ids"] = id
        pParam["type"] = type
        pParam["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        val sign = EncryptionUtil.signParams(pParam)
        subscribe(
            ChartApiUtil.commonApi().collectAdd(pParam as Map<String, Any>, sign),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    this@PreviewPresenter.view.showResult("collect_success")
                }

                override fun onFailure(msg: String?) {}
            })
    }
}
