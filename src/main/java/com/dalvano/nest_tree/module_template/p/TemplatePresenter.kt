/*
 * Builds signed requests for the template screen and hands each result back through the view's
 * bindData or onLoadError. Each call puts its parameters, including the current time, in a
 * key-sorted map. It passes that same map both as request data and to EncryptionUtil.signParams.
 * Success payloads differ by call: a parsed TemplateEntity, a list of TypefaceDataEntity, the
 * string "create-success", or a font File. The view must therefore tell them apart by type.
 */
package com.dalvano.nest_tree.module_template.p

import android.graphics.Typeface

import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common.widget.StickerView
import com.dalvano.nest_tree.common.widget.TextSticker
import com.dalvano.nest_tree.common_entiy.chart.TemplateEntity
import com.dalvano.nest_tree.common_entiy.chart.TypefaceDataEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.module_template.TemplateImpl

import java.io.File

class TemplatePresenter : AppPresenter<TemplateImpl>() {
    //获取模板
    fun fetchTemplates(page: Int) {
        // page is an Int while page_size is the string "20", so the map holds mixed value types.
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "page" to page,
            "page_size" to "20"
        )
        subscribe(
            ChartApiUtil.templateApi().templateImg(
                paramsMap,
                EncryptionUtil.signParams(paramsMap)
            ), object : BaseObserver<Any>(view) {
                override fun onFailure(error: String?) {
                    "$error".logE()
                    // Lets the fragment stop its spinner and roll back a failed next-page request.
                    view!!.onLoadError(error)
                }

                override fun onSuccess(respond: Any) {
                    "$respond".logE()

                    // The response is turned back into a string and parsed into TemplateEntity
                    // before it reaches the view.
                    view!!.bindData(
                        GsonUtil.fromJson(
                            "$respond",
                            TemplateEntity::class.java
                        )
                    )
                }
            })
    }

    //获取字体
    fun fetchTypefaces() {
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime()
        )
        subscribe(
            ChartApiUtil.commonApi().typefaceInfo(
                paramsMap,
                EncryptionUtil.signParams(paramsMap)
            ), object : BaseObserver<Any>(view) {
                // Failures are only logged, and the view is not told.
                override fun onFailure(error: String?) {
                    "$error".logE()
                }

                override fun onSuccess(respond: Any) {
                    val list =
                        GsonUtil.fromJsonArray("$respond", TypefaceDataEntity::class.java)
                    // The parsed array is cast to a mutable list before being passed through the
                    // same bindData used for templates.
                    view!!.bindData(list as MutableList<TypefaceDataEntity>)
                }
            })
    }

    fun createTemplate(bgUrl: String, info: String) {
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken(),
            "bg_url" to bgUrl,
            "json_info" to info
        )

        subscribe(
            ChartApiUtil.commonApi().addTemplate(paramsMap as Map<String, Any>, EncryptionUtil.signParams(paramsMap)),
            object : BaseObserver<Any>(view) {
                override fun onFailure(error: String?) {
                    "$error".logE()
                }

                override fun onSuccess(respond: Any) {
                    // The view is told first and the current activity is closed afterwards, so the
                    // confirmation is delivered before the screen goes away.
                    view!!.bindData("create-success")
                    ActivityManager.finishCurrentActivity()
                }
            })
    }

    /**
     * Stores a font under downloadDir/font/<name>.ttf. The sticker arguments are used only when
     * both are given.
     */
    fun downFile(
        downUrl: String, name: String,
        tss: TextSticker? = null, ssv: StickerView? = null
    ) {

        val fontFile =
            File("${AppGlobal.downloadDir}font/$name.ttf")
        // An already downloaded font is returned at once, without a request and without touching
        // the sticker arguments, even if they were given.
        if (fontFile.exists()) {
            fontFile.length()
            view!!.bindData(fontFile)
            return
        }
        addFileDisposable(
            SlipcaseApiUtil.slipcaseHomeApi.download(downUrl),
            "${AppGlobal.downloadDir}font/",
            "$name.ttf",
            0L,
            object : FileDownLoadObserver<File>() {
                override fun onSuccess(file: File?) {
                    // With both a sticker and its view, the downloaded font is applied and both
                    // are refreshed. Otherwise the view receives the file at the same path the
                    // download was written to.
                    if (tss != null && ssv != null) {
                        val typeface = Typeface.createFromFile(file)
                        tss.setTypeface(typeface)
                        ssv.updateSticker(tss)
                        tss.refreshText()
                        ssv.refresh()
                    } else
                        view!!.bindData(fontFile)
                }

                override fun onFailure(e: Throwable?) {

                }

                override fun onProgress(progress: Int, total: Long) {

                }

            }
        )
    }
}
