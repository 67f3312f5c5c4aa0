/*
 * Builds parameter maps for pack, collection, search and account endpoints and sends each reply to
 * the view through one callback. Each method fills a sorted map and may drop some keys. It then
 * passes that same map both to an API method from ChartApiUtil and to EncryptionUtil.signParams,
 * and hands the resulting Observable to subscribe with a BaseObserver bound to the view. On
 * success, the reply is either parsed with GsonUtil.fromJson from its toString form or replaced by
 * a fixed string, and goes out through showResult. A view that uses several of these methods must
 * therefore tell results apart by type or value. No onFailure here forwards anything to the view.
 */
package com.dalvano.nest_tree.module_mine.p

import android.text.TextUtils
import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common_entiy.chart.CollectEntity
import com.dalvano.nest_tree.common_entiy.chart.CreateMapPackEntity
import com.dalvano.nest_tree.common_entiy.chart.HomeEntity
import com.dalvano.nest_tree.common_entiy.chart.MapPackDetailsEntity
import com.dalvano.nest_tree.common_entiy.chart.MapPackListEntity
import com.dalvano.nest_tree.common_entiy.chart.MineCollectListEntity
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.common_entiy.chart.SourceListEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.core.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * view and subscribe come from AppPresenter typed to IMineView; every method below relies on both.
 */
class MinePresenter :AppPresenter<IMineView>(){
    /**
     *加载我的图包列表
     */
    fun loadMyMapPacks(page:Int){
        // sortedMapOf orders keys ascending, so this map iterates as accesstoken, page, page_size,
        // time no matter the order written here.
        val params = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "page" to page,
            "page_size" to "20","accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        // The same map instance is given to packageList and to signParams, so any key added or
        // removed beforehand shows up in both arguments.
        subscribe(ChartApiUtil.mineApi().packageList(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // The raw reply is turned back into text with toString and parsed into
                // MapPackListEntity before reaching the view.
                val entity = GsonUtil.fromJson(respond.toString(), MapPackListEntity::class.java)
                view.showResult(entity)
            }
            override fun onFailure(message: String?) {}
        })
    }
    /**
     * 图包详情
     */
    fun loadMapPackDetails(page:Int,id:Int){
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "page" to page,
            "page_size" to "20", "id" to id ,"accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        // When there is no token, this check drops the accesstoken entry instead of leaving a null
        // value in the map. Because it runs before the call below, signParams receives the reduced
        // map as well.
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null){
            sparams.remove("accesstoken")
        }
        subscribe(ChartApiUtil.mineApi().recommendInfo(sparams, EncryptionUtil.signParams(sparams)), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // Parsed as MapPackDetailsEntity, a different type from the list methods, so the
                // view can recognise this result by its class.
                val entity = GsonUtil.fromJson(respond.toString(), MapPackDetailsEntity::class.java)
                view.showResult(entity)
            }
            override fun onFailure(message: String?) {}
        })
    }
    /**
     * 公共图包
     */
    fun loadPublicMapPacks(page: Int){
        // Unlike loadMapPackDetails, this keeps the accesstoken entry even when getAccessToken
        // returns null; the map then holds a null value under that key.
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "page" to page,
            "page_size" to "20",
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken()
        )
        // The reply is parsed into the same MapPackListEntity that loadMyMapPacks produces, so the
        // view cannot tell these two lists apart by type alone.
        subscribe(ChartApiUtil.mineApi().packageCollectionList(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val entity = GsonUtil.fromJson(respond.toString(), MapPackListEntity::class.java)
                view.showResult(entity)
            }
            override fun onFailure(message: String?) {}
        })
    }

    /**
     * 我的收藏
     */
    fun loadMineCollectList(page: Int){
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "page" to page,
            "page_size" to "20",
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken()
        )
        subscribe(ChartApiUtil.mineApi().collectList(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }

            override fun onSuccess(respond: Any) {
                // MineCollectListEntity is delivered only on success; a failed request leaves the
                // view without any callback.
                val entity = GsonUtil.fromJson(respond.toString(), MineCollectListEntity::class.java)
                view!!.showResult(entity)
            }
        })
    }

    /**
     * 按类型加载首页数据
     */
    fun loadHomeList(page: Int, type: Int){
        // No accesstoken key is added here, so only time, type, page and page_size are sent and
        // signed, in that key order.
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "type" to type,
            "page" to page,
            "page_size" to "20"
        )
        // labelInfo is also used by loadSourceListByLabel, but here its reply is parsed as
        // HomeEntity rather than SourceListEntity.
        subscribe(ChartApiUtil.recommedApi().labelInfo(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }

            override fun onSuccess(respond: Any) {
                val entity = GsonUtil.fromJson(respond.toString(), HomeEntity::class.java)
                view!!.showResult(entity)
            }
        })
    }

    /**
     * 创建图包
     */
    fun createMapPack(title: String?, type: Int){
        // Nothing is removed afterwards, so a null title is sent as a null value. Pair(...) and
        // the to form build the same kind of entry.
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "title" to title,
            Pair("type", type),
            Pair("accesstoken", AppGlobal.SlipcaseGlobal().getAccessToken())
        )
        subscribe(ChartApiUtil.mineApi().addPackage(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // The created pack comes back as CreateMapPackEntity, and the view receives it
                // directly.
                val entity = GsonUtil.fromJson(respond.toString(), CreateMapPackEntity::class.java)
                view.showResult(entity)
            }
            override fun onFailure(message: String?) {}
        })
    }
    /**
     * 编辑图包信息
     */
    fun editMapPackInfo(cover: File?, title: String?, type: Int, id: Int){
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "id" to id, "title" to title,
            "type" to type,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        // TextUtils.isEmpty is true for both null and "", so either one removes title from the map
        // instead of sending it.
        if (TextUtils.isEmpty(title)) sparams.remove("title")
        // Only -1 removes type; any other value, including 0, is sent. Example:
        // editMapPackInfo(null, "", -1, 7) sends just accesstoken, id and time.
        if (type == -1) sparams.remove("type")
        // This stays null when no cover file is given, and that selects the parameters-only
        // request below.
        var part: MultipartBody.Part? = null
        if (cover != null) {
            // The file contents become the part body under a multipart/form-data media type,
            // attached as form field cover with the file's own name.
            val requestBody = cover.asRequestBody("multipart/form-data".toMediaTypeOrNull() )
             part = MultipartBody.Part.createFormData("cover", cover.name, requestBody)
        }

        // With a cover, editPackageInfo sends the map plus the part and the reply is parsed.
        // Without a cover, editPackageInfoQuery sends only the map.
        if (part != null) {
            subscribe(ChartApiUtil.mineApi()
                .editPackageInfo(sparams, EncryptionUtil.signParams(sparams), part), object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // The reply is parsed as Pageage. A non-null cover is posted on the event bus
                    // as EventMessage 3006 carrying that cover string, before showResult runs.
                    val entity = GsonUtil.fromJson(respond.toString(), Pageage::class.java)
                    if (entity.cover != null) {
                        val m = EventMessage<String>(3006)
                        m.data = entity.cover
                        EventBusUtils.post(m)
                    }
                    //选封面的页面关闭，图包页和编辑页经 3006 显示新封面
                    view.showResult(entity)
                    ToastUtils.show("\u8bbe\u7f6e\u6210\u529f,\u5237\u65b0\u5f53\u524d\u9875\u9762")
                }

                override fun onFailure(message: String?) {
                    if ("" == message) {
                    }
                }
            })
        } else {
            subscribe(ChartApiUtil.mineApi().editPackageInfoQuery(sparams, EncryptionUtil.signParams(sparams)),
                object : BaseObserver<Any>(view) {
                    // This branch only shows a toast and never calls showResult, so the view gets
                    // no result object for a cover-less edit.
                    override fun onSuccess(respond: Any) {
                        ToastUtils.show("\u8bbe\u7f6e\u6210\u529f,\u5237\u65b0\u5f53\u524d\u9875\u9762")
                    }

                    override fun onFailure(message: String?) {
                        if ("" == message) {
                        }
                    }
                })
        }
    }
    /**
     * 注销
     */
    fun logout(){
        // Only time and accesstoken are sent; a null token stays in the map as a null value.
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken()
        )
        subscribe(ChartApiUtil.mineApi().logout(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }

            override fun onSuccess(respond: Any) {
                // A fixed string is passed instead of an entity, so the view has to compare
                // strings to recognise this result.
                view.showResult("\u6ce8\u9500\u6210\u529f")
            }
        })
    }

    /**
     * 删除图包
     */
    fun deleteMapPack(id: Int?, ids: String?){
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "id" to id,
            "ids" to ids,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        // Exactly one of id or ids survives. A null id keeps ids, which may itself be null;
        // otherwise id wins and ids is dropped. Example: deleteMapPack(5, "1,2") sends id=5 only.
        if (id == null) sparams.remove("id")
        else sparams.remove("ids")
        var api: Observable<BaseEntity<Any>>? = null
        // The key left by the previous step picks the endpoint: a map holding id goes to
        // deletePackage, otherwise it goes to deletePackageImg.
        api = if (sparams.containsKey("id")) ChartApiUtil.mineApi().deletePackage(sparams, EncryptionUtil.signParams(sparams))
        else ChartApiUtil.mineApi().deletePackageImg(sparams, EncryptionUtil.signParams(sparams))
            subscribe(api, object : BaseObserver<Any>(view) {
                override fun onFailure(message: String?) {
                    if ("" == message) {
                    }
                }
                override fun onSuccess(respond: Any) {
                    ToastUtils.show("\u5220\u9664\u6210\u529f")
                    // deleteMineMapPacks, deleteCollectedMapPacks and addToCollect send the same
                    // "success" string, so a view that uses several of them cannot tell which
                    // request finished.
                    view.showResult("success")
                }
            })
    }

    /**
     * 删除我的图包（多个 id 以逗号分隔）
     */
    fun deleteMineMapPacks(ids: String){
        // The comma-separated string goes under the key id, the same key deleteMapPack uses for a
        // single Int, and reaches deletePackage with no toast.
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "id" to ids,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        subscribe(ChartApiUtil.mineApi().deletePackage(sparams, EncryptionUtil.signParams(sparams)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {}
            override fun onSuccess(respond: Any) {
                view.showResult("success")
            }
        })
    }

    /**
     * 取消收藏图包（多个收藏 id 以逗号分隔）
     */
    fun deleteCollectedMapPacks(collectionIds: String){
        // Shares packageCollectionDelete with cancelCollectMapPack, but takes a string of ids and
        // reports "success" instead of that method's own string.
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "collection_id" to collectionIds,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        subscribe(ChartApiUtil.mineApi().packageCollectionDelete(sparams, EncryptionUtil.signParams(sparams)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {}
            override fun onSuccess(respond: Any) {
                view.showResult("success")
            }
        })
    }

    /**
     * 添加图包
     */
    fun addToCollect(ids: String?, type: Int){
        // ids may be null and is then sent as a null value; type is passed through as given.
        val params = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "type" to type,
            "ids" to ids,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken()
        )
        subscribe(ChartApiUtil.mineApi().collectAdd(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }

            override fun onSuccess(respond: Any) {
                // The toast appears before showResult, so it shows even if the view ignores the
                // result.
                ToastUtils.show("\u52a0\u5165\u6210\u529f")
                view.showResult("success")
            }
        })
    }
    /**
     * 加载收藏详情
     */
    fun loadCollect(id:Int){
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "id" to id,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        // Calls packageCollectionAdd with the id and parses the reply as CollectEntity for the
        // view.
        subscribe(ChartApiUtil.mineApi().packageCollectionAdd(sparams, EncryptionUtil.signParams(sparams)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }

            override fun onSuccess(respond: Any) {
                val entity = GsonUtil.fromJson(respond.toString(), CollectEntity::class.java)
                view!!.showResult(entity)
            }
        })
    }
    /**
     * 取消收藏
     */
    fun cancelCollectMapPack(collectionId: Int){
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "collection_id" to collectionId,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        // A single Int collection_id goes to the same endpoint that deleteCollectedMapPacks feeds
        // with a comma-separated string.
        subscribe(ChartApiUtil.mineApi().packageCollectionDelete(sparams, EncryptionUtil.signParams(sparams)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }

            override fun onSuccess(respond: Any) {
                // This distinct string lets the view tell a single cancel apart from the generic
                // "success" results.
                view.showResult("cancel_collect_map_pack_success")
            }
        })
    }

    /**
     * 添加图包资源
     */
    fun addSourceImage(recommendId:Int,id: Int){
        // The single recommendId is sent under the key recommend_ids next to the pack id.
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "id" to id,
            "recommend_ids" to recommendId,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        subscribe(ChartApiUtil.mineApi().addPackageMaterial(sparams, EncryptionUtil.signParams(sparams)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }
            // On success only a toast is shown; showResult is never called, so the view must
            // refresh on its own.
            override fun onSuccess(respond: Any) {
                ToastUtils.show("\u6dfb\u52a0\u56fe\u5305\u6210\u529f,\u5237\u65b0\u5f53\u524d\u9875\u9762")
            }
        })
    }

    /**
     *  搜图
     */
    fun searchSources(page:Int,searchContent: String){
        // search_name carries the query unchanged, and no accesstoken is included, so only these
        // four keys are signed.
        val params = sortedMapOf("time" to DataTimeUtils.getCurrentTime(),"page" to page,"page_size" to "20","search_name" to searchContent)
        // searchImg is also used by loadSourceList, which leaves out search_name and adds
        // accesstoken. Both parse SourceListEntity.
        subscribe(ChartApiUtil.recommedApi().searchImg(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }
            override fun onSuccess(respond: Any) {
                val entity = GsonUtil.fromJson(respond.toString(), SourceListEntity::class.java)
                view!!.showResult(entity)
            }
        })
    }
    /**
     * 上传图包
     */
    fun uploadMapPackList(images:List<File>,id:Int){
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "id" to id,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        val requestBodyList: MutableList<MultipartBody.Part> = ArrayList()
        For@ for (item in images) {
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), item)
            requestBodyList.add(MultipartBody.Part.createFormData("imgs[]", item.name, requestBody))
        }
        // buildImageParts makes one part per file, all under imgs[], and that list is what the
        // request carries.
        val requestBodyFnList = buildImageParts("imgs[]", images)
        // Success only shows a toast and does not call showResult.
        subscribe(ChartApiUtil.mineApi().addPackagePhotosList(sparams, EncryptionUtil.signParams(sparams), requestBodyFnList), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                ToastUtils.show("\u6dfb\u52a0\u56fe\u5305\u6210\u529f,\u5237\u65b0\u5f53\u524d\u9875\u9762")
            }
            override fun onFailure(message: String?) {
            }
        })
    }

    /**
     * 构造图片多张全部转换成请求Body
     * [name] 图片后台接收key
     * [images] 图片文件的集合
     * return List<MultipartBody.Part>
     */
    fun buildImageParts(name: String, images: List<File>): List<MultipartBody.Part> {
        // Parts follow the order of images and all share one field name. An empty list yields an
        // empty result, so the request then carries no files.
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        for (i in images.indices) {
            val l = images[i]
            // A new File is built from the element's path, so the part takes its file name from
            // that path.
            val file = File(l.path)
            val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val part: MultipartBody.Part =
                MultipartBody.Part.createFormData(name, file.name, imageBody)
            parts.add(part)
        }
        return parts
    }

    /**
     * 删除收藏
     */
    fun deleteCollects(ids: String?){
        // A null ids is sent as a null value; collectRemove receives the map and its signature.
        val sparams = sortedMapOf("time" to DataTimeUtils.getCurrentTime(), "ids" to ids,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken())
        subscribe(ChartApiUtil.mineApi().collectRemove(sparams, EncryptionUtil.signParams(sparams)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }
            override fun onSuccess(respond: Any) {
                ToastUtils.show("\u5220\u9664\u6210\u529f")
                // This string differs from the "success" used by the other delete methods, so the
                // view can tell a collection removal apart.
                view.showResult("collect-delete_success")
            }
        })
    }

    /**
     *  资源列表
     */
    fun loadSourceList(page:Int){
        val params = sortedMapOf("time" to DataTimeUtils.getCurrentTime(),
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken(),"page" to page,"page_size" to 20)
        // Same endpoint as searchSources but without search_name. Here accesstoken is kept even
        // when null, and page_size is the Int 20.
        subscribe(ChartApiUtil.recommedApi().searchImg(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }
            override fun onSuccess(respond: Any) {
                val entity = GsonUtil.fromJson(respond.toString(), SourceListEntity::class.java)
                view!!.showResult(entity)
            }
        })
    }

    /**
     *  资源列表  不需要accesstoken
     */
    fun loadSourceListByLabel(page:Int){
        // label_id is fixed at 0 on every call; only page varies between requests.
        val params = sortedMapOf("time" to DataTimeUtils.getCurrentTime(),"label_id" to 0,
            "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken(),"page" to page,"page_size" to 20)
        // Same guest handling as loadMapPackDetails: a missing token removes the key before
        // signParams sees the map.
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null){
            params.remove("accesstoken")
        }
        subscribe(ChartApiUtil.recommedApi().labelInfo(params, EncryptionUtil.signParams(params)), object : BaseObserver<Any>(view) {
            override fun onFailure(message: String?) {
                if ("" == message) {
                }
            }
            override fun onSuccess(respond: Any) {
                // The labelInfo reply is parsed as SourceListEntity here, whereas loadHomeList
                // parses the same endpoint as HomeEntity.
                val entity = GsonUtil.fromJson(respond.toString(), SourceListEntity::class.java)
                view!!.showResult(entity)
            }
        })
    }

}
