/*
 * Sends signed requests for fonts, sticker tags and images, image upload, and template listing,
 * editing, deletion and creation, and passes the results to the EditEmoImpl view. Each request
 * builds a SortedMap that starts with the current time, signs it with EncryptionUtil.signParams,
 * and passes both the map and the signature to the API. BaseObserver then parses the response's
 * toString() with GsonUtil. Most results go through the untyped onResult2, so the view must tell
 * them apart by runtime type or by the marker strings "editor-success" and "create-success".
 * Sticker results use onSuccessRespond with a type code instead.
 */
package com.dalvano.nest_tree.module_make.p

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
import com.dalvano.nest_tree.common_entiy.chart.StickerImgEntity
import com.dalvano.nest_tree.common_entiy.chart.StickerImgTagEntityItem
import com.dalvano.nest_tree.common_entiy.chart.TemplateListEntity
import com.dalvano.nest_tree.common_entiy.chart.TypefaceDataEntity
import com.dalvano.nest_tree.common_entiy.chart.UploadImageEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.module_make.impl.EditEmoImpl

import java.io.File
import java.util.SortedMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditEmoPresenter : AppPresenter<EditEmoImpl>() {

    fun downloadFont(downUrl: String, name: String, sticker: TextSticker?, view: StickerView?) {
        // For name "abc", the cached path is downloadDir + "font/abc.ttf", the same directory and
        // file name the download below writes to. A second call with that name therefore takes the
        // early return.
        val file =  File(AppGlobal.downloadDir + "font/" + name + ".ttf")
        if (file.exists()) {
            file.length()
            // A cached font is only reported through onResult2; the sticker and view arguments are
            // ignored on this path.
            this.view.onResult2(file)
            return
        }
        addFileDisposable(
            SlipcaseApiUtil.slipcaseHomeApi
                .download(downUrl), AppGlobal.downloadDir+ "font/", "$name.ttf", 0,
            object : FileDownLoadObserver<File>() {
                override fun onSuccess(downloadedFile: File?) {
                    // The sticker is restyled only when both the sticker and the view were passed.
                    // The typeface is set first, then the sticker is pushed back into the view,
                    // and then both are redrawn.
                    if (sticker!=null&&view!=null){
                        sticker.setTypeface(
                            Typeface.createFromFile(
                                downloadedFile
                            )
                        )
                        view.updateSticker(sticker)
                        sticker!!.refreshText()
                        view!!.refreshStickers()
                    }else this@EditEmoPresenter.view.onResult2(file)

                }

                override fun onProgress(progress: Int, total: Long) {}
                override fun onFailure(e: Throwable?){}
            })
    }
    fun loadTypefaces(){
        // A SortedMap keeps the keys in key order when they reach signParams.
        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        val sign = EncryptionUtil.signParams(params)
        // The cast drops the map's nullable value type to match the API signature; every value put
        // here is non-null.
        val observable = ChartApiUtil.commonApi().typefaceInfo(params as Map<String, Any>,sign)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // The response is read as a JSON array, so the view receives a list of
                // TypefaceDataEntity through onResult2.
                val typefaceList = GsonUtil.fromJsonArray(
                    respond.toString(),
                    TypefaceDataEntity::class.java
                )
                view.onResult2(typefaceList as MutableList<TypefaceDataEntity>)
            }

            override fun onFailure(msg: String?) {}
        })
    }
    /**
     * 贴纸标签：即图片标签列表
     */
    fun getStickerImgTags() {
        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        val sign = EncryptionUtil.signParams(params)
        // The only parameter is the time field; the tag list is passed on unfiltered.
        val observable = ChartApiUtil.recommedApi().labelInfoList(params as Map<String, Any>, sign)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val tags = GsonUtil.fromJsonArray(respond.toString(), StickerImgTagEntityItem::class.java)
                view.onSuccessRespond(tags, 1)
            }

            override fun onFailure(msg: String?) {}
        })
    }

    /**
     * 某个标签的贴纸图片，每页 20 张：即标签图片列表
     */
    fun getStickerImgList(page: Int, lableId: Int) {
        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        // label_id and page go in as Ints, while page_size is the string "20".
        params["label_id"] = lableId
        params["page"] = page
        params["page_size"] = "20"
        val sign = EncryptionUtil.signParams(params)
        val observable = ChartApiUtil.recommedApi().labelInfo(params, sign)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // Unlike the tag request, this response is parsed as one StickerImgEntity object,
                // not as an array.
                view.onSuccessRespond(GsonUtil.fromJson(respond.toString(), StickerImgEntity::class.java), 0)
            }

            override fun onFailure(msg: String?) {}
        })
    }

    fun uploadImage(file: File) {
        // The file becomes a multipart part under the form name "img" with its own file name. Only
        // time and accesstoken are signed; the file part is not in the signed map.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("img", file.name, requestBody)
        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        params["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        val sign = EncryptionUtil.signParams(params)
        val observable = ChartApiUtil.commonApi().uploadImg(params as Map<String, Any>,sign,part)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val uploadImageEntity = GsonUtil.fromJson(respond.toString(),UploadImageEntity::class.java)
                // The parsed UploadImageEntity is delivered through onResult2.
                view.onResult2(uploadImageEntity)
            }
            override fun onFailure(msg: String?) {}
        })
    }
    fun loadTemplates(page:Int){

        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        // Pages are requested 20 templates at a time, with the caller's page number.
        params["page"] = page
        params["page_size"] = "20"
        params["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        val sign = EncryptionUtil.signParams(params)
        val observable = ChartApiUtil.commonApi().templateList(params as Map<String, Any>,sign)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                    val templateList = GsonUtil.fromJson(respond.toString(),TemplateListEntity::class.java)
                // The !! throws if GsonUtil returns null for the response.
                view.onResult2(templateList!!)
            }
            override fun onFailure(msg: String?) {}
        })
    }

    fun updateTemplate(id:Int,info:String)
    {
        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        params["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        params["id"] = id
        // info is sent as-is under json_info, so the caller must pass the serialized template.
        params["json_info"] = info
        val sign = EncryptionUtil.signParams(params)
        val observable = ChartApiUtil.commonApi().templateEdit(params as Map<String, Any>,sign)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // The view is notified before the current activity is finished.
                view.onResult2("editor-success")
                ActivityManager.finishCurrentActivity()
            }
            override fun onFailure(msg: String?) {}
        })
    }
    fun deleteTemplate(ids:String)
    {
        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        params["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        // ids is sent as one string, so the caller formats multiple ids into it.
        params["ids"] = ids
        val sign = EncryptionUtil.signParams(params)
        val observable = ChartApiUtil.commonApi().templateDelete(params as Map<String, Any>,sign)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // Deletion reports the same "editor-success" marker as an update, so the view
                // cannot tell the two apart from the marker.
                view.onResult2("editor-success")
                ActivityManager.finishCurrentActivity()
            }
            override fun onFailure(msg: String?) {}
        })
    }
    fun createTemplate(bgUrl:String,info:String){
        val params: SortedMap<String, Any?> = sortedMapOf()
        params["time"] = DataTimeUtils.getCurrentTime()
        params["accesstoken"] = AppGlobal.SlipcaseGlobal().getAccessToken()
        // The background URL and template JSON are both required; the server assigns the id.
        params["bg_url"] = bgUrl
        params["json_info"] = info
        val sign = EncryptionUtil.signParams(params)
        val observable = ChartApiUtil.commonApi().addTemplate(params as Map<String, Any>,sign)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // "create-success" is delivered first, and then the current activity is closed.
                view.onResult2("create-success")
                ActivityManager.finishCurrentActivity()
            }
            override fun onFailure(msg: String?) {}
        })
    }
}
