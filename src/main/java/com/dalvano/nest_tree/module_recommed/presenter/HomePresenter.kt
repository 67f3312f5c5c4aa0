/*
 * Loads recommendation, label, label-content and search data for a HomeImpl view, and saves
 * downloaded images. Each loader builds a key-sorted parameter map stamped with the current time.
 * It sends that map, with EncryptionUtil's signature of the same map, through ChartApiUtil's
 * recommend API and subscribes via AppPresenter. On success the raw response string is parsed with
 * GsonUtil into a type specific to the method and passed to the single showData callback, so the
 * view must tell results apart by runtime type. Failures are ignored. downFile instead writes a
 * file into the download directory and copies it to the gallery.
 */
package com.dalvano.nest_tree.module_recommed.presenter

import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common_entiy.FuzzyEntity
import com.dalvano.nest_tree.common_entiy.chart.HomeEntity
import com.dalvano.nest_tree.common_entiy.chart.LableLisfEntityItem
import com.dalvano.nest_tree.common_entiy.chart.RecommedEntity
import com.dalvano.nest_tree.common_entiy.chart.SearchEntity
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.hjq.toast.ToastUtils
import java.io.File

class HomePresenter : AppPresenter<HomeImpl>() {
  fun loadRecommend(page: Int) {


        // sortedMapOf keeps keys in alphabetical order (page, page_size, time) whatever the
        // insertion order, and the same map object is both sent and signed.
        val map = sortedMapOf<String, Any>().apply {
            put("time", DataTimeUtils.getCurrentTime())
            put("page", page)
            // page goes in as an Int but page_size as the string "10". This endpoint pages by 10,
            // while the label-content and search calls use "20".
            put("page_size", "10")
        }
      val observable  = ChartApiUtil.recommedApi().recommendImg(
          map,
          EncryptionUtil.signParams(map)
      )

        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val obj = GsonUtil.fromJson(respond.toString(),RecommedEntity::class.java)

                view!!.showData(obj)
            }

            override fun onFailure(msg: String?) {}
        })


    }


    fun loadLabels() {


        val map = sortedMapOf<String, Any>().apply {
            put("time", DataTimeUtils.getCurrentTime())
        }
        val observable = ChartApiUtil.recommedApi().labelInfoList(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // The response is parsed as a JSON array, so showData receives a MutableList
                // rather than a single entity object.
                val obj = GsonUtil.fromJsonArray(respond.toString(),LableLisfEntityItem::class.java)

                view!!.showData(obj as MutableList<LableLisfEntityItem>)
            }

            override fun onFailure(msg: String?) {}
        })


    }

    /**
     * Fetches one page of 20 entries for labelId and delivers it as a HomeEntity.
     */
    fun loadHomeList(page: Int, labelId: Int) {

        val map = sortedMapOf<String, Any>().apply {
            put("time", DataTimeUtils.getCurrentTime())
            put("label_id", labelId)
            put("page", page)
            put("page_size", "20")

        }
        val observable = ChartApiUtil.recommedApi().labelInfo(
            map,
            EncryptionUtil.signParams(map)
        )
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val obj = GsonUtil.fromJson(respond.toString(),HomeEntity::class.java)

                view!!.showData(obj)
            }

            override fun onFailure(msg: String?) {}
        })
    }


    /**
     * Sends the search text as search_name with page size 20 to the homeRecommend endpoint, and
     * the result arrives as a SearchEntity.
     */
    fun search(page:Int,searchContent:String) {


        val map = sortedMapOf<String, Any>().apply {
            put("time", DataTimeUtils.getCurrentTime())
            put("page", page)
            put("page_size", "20")
            put("search_name",searchContent)
        }
        val observable = ChartApiUtil.recommedApi().homeRecommend(
            map,
            EncryptionUtil.signParams(map)
        )

        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val obj = GsonUtil.fromJson(respond.toString(),SearchEntity::class.java)

                view!!.showData(obj)
            }

            override fun onFailure(msg: String?) {}
        })


    }


    fun fuzzySearch(keyword:String?) {


        // Values are typed Any? because keyword may be null, and a null keyword is still stored
        // under search_name.
        val map = sortedMapOf<String, Any?>().apply {
            put("time", DataTimeUtils.getCurrentTime())
            put("search_name",keyword)
        }
        // Generic types are erased at runtime, so the cast to Map<String, Any> only changes the
        // static type and leaves the map contents unchanged.
        val observable = ChartApiUtil.recommedApi().emojiSearchRelation(
            map as Map<String, Any>,
            EncryptionUtil.signParams(map)
        )

        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // As in loadLabels, the result is a list, here of FuzzyEntity items.
                val obj = GsonUtil.fromJsonArray(respond.toString(),FuzzyEntity::class.java)

                view!!.showData(obj as MutableList<FuzzyEntity>)
            }

            override fun onFailure(msg: String?) {

            }
        })


    }

    /**
     * Saves the image at downUrl. isGif picks the extension and the name is the current
     * millisecond time, e.g. <millis>.gif or <millis>.png, so names differ unless two saves start
     * in the same millisecond.
     */
    fun downFile(downUrl:String,page:Long,isGif:Boolean) {
        val destDir = AppGlobal.downloadDir

        val file = File(destDir);
        // downloadLength stays 0 unless something exists at downloadDir, and it is passed to
        // addFileDisposable as the already-downloaded length.
        var downloadLength: Long = 0;

        if (file.exists()) {
            //获取已经下载的文件长度
            downloadLength = file.length();
        }
        val observable = SlipcaseApiUtil.slipcaseHomeApi.download(downUrl)

        addFileDisposable(
            observable,
            AppGlobal.downloadDir,
            "${System.currentTimeMillis()}.${if(isGif) "gif" else "png"}",
            downloadLength,
            object : FileDownLoadObserver<File>() {
                override fun onSuccess(resultFile: File?) {
                    // After the file is written, its path is copied into the camera album before
                    // the success toast is shown.
                    ImageUtils.copyPhotoToCamera(resultFile?.path!!)
                    ToastUtils.show("已保存到相册")
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtils.show("保存失败")
                }

                // Progress updates arrive here but nothing is displayed.
                override fun onProgress(progress: Int, total: Long) {
                }

            }
        );
    }

}
