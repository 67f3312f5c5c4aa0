/*
 * Declares the chart-service endpoints behind the user's own area: emoji package creation, editing
 * and deletion, photos and materials in packages, collections within packages, favorites, labels
 * and tags, usage logs and logout. Every method POSTs with the DomainManager.chartDomain header
 * and a per-call "signature" header, and returns an untyped BaseEntity through an Observable. Most
 * carry their arguments only as URL query parameters; the package-edit and photo-add endpoints
 * also have multipart variants that send files or form fields in the body while any query map
 * stays in the URL.
 */
package com.dalvano.nest_tree.common.api.chart.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

interface MineApi {

    companion object {


        /**
         * 首页推荐数据和相似组合根据 id
         */
        const val recommendInfoPath = "/api/home/recommend/info"

        /**
         * 用户添加表情包组合
         */
        const val addPackagePath = "/api/add/img/package"

        /**
         * 用户获取表情包组合列表
         */
        const val packageListPath = "/api/img/package/list"

        /**
         * 获取表情组合里面的收藏列表
         */
        const val packageCollectionListPath = "/api/package/collection/list"

        /**
         * 用户编辑表情包基本信息
         */
        const val packageInfoEditPath = "/api/img/package/info/edit"
        /**
         * 用户往表情包组合里面添加表情图片
         */
        const val packagePhotoAddPath = "/api/img/package/photo/add"
        /**
         * 表情包组合添加素材
         */
        const val packageMaterialAddPath = "/api/img/package/material/add"
        /**
         * 用户删除表情包
         */
        const val packageDelPath = "/api/img/package/del"
        /**
         * 表情包组合移除发表情
         */
        const val packageImgDelPath = "/api/package/img/del"

        /**
         * 查询全部类型及所包含的标签
         */
        const val labelInfoListPath = "/api/label/info/list"

        /**
         * 添加用户收藏
         */
        const val collectAddPath = "/api/user/img/collect/add"
        /**
         * 表情包组合里面删除发表情
         */
        const val packageCollectionDelPath = "/api/package/collection/del"
        /**
         * 表情包组合里面添加发表情
         */
        const val packageCollectionAddPath = "/api/package/collection/add"
        /**
         * 表情使用记录
         */
        const val emojiSeeLogsPath = "/api/emoji/see/logs"
        /**
         * 用户移除收藏
         */
        const val  collectRemovePath = "/api/user/img/collect/remove"
        /**
         *
         * 用户退出登录
         */
        const val logoutPath = "/api/user/account/logout"

        /**
         * 用户收藏的表情包
         */
        const val  collectPath = "/api/user/img/collect"

        /**
         * 图包的标签（代码中没有这两个接口的路径，按图包接口的路径取名）
         */
        const val packageTagListPath = "/api/img/package/tag/list"

        /**
         * 给图包添加标签（name 为逗号分隔的标签名）
         */
        const val packageTagAddPath = "/api/img/package/tag/add"
    }

    /**
     * 首页推荐数据和相似组合根据 id
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(recommendInfoPath)
    fun recommendInfo(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户添加表情包组合
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(addPackagePath)
    fun addPackage(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户获取表情包组合列表
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageListPath)
    fun packageList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 获取表情组合里面的收藏列表
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageCollectionListPath)
    fun packageCollectionList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户编辑表情包基本信息
     */
    @Headers("${DomainManager.chartDomain}")
    @Multipart
    @POST(packageInfoEditPath)
    fun editPackageInfo(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?,
        @Part cover: MultipartBody.Part?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户编辑表情包基本信息，不上传图片
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageInfoEditPath)
    fun editPackageInfoQuery(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 編輯表情，同時 上傳圖片
     */
    @Headers("${DomainManager.chartDomain}")
    @Multipart
    @POST(packageInfoEditPath)
    fun editPackageInfoParts(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>


    /**
     * 用户添加表情到组合
     */
    @Headers("${DomainManager.chartDomain}")
    @Multipart
    @POST(packagePhotoAddPath)
    fun addPackagePhotos(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?,
        @Part img: Array<MultipartBody.Part?>?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户添加表情到组合
     */
    @Headers("${DomainManager.chartDomain}")
    @Multipart
    @POST(packagePhotoAddPath)
    fun addPackagePhotosList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?,
        @Part img: List<MultipartBody.Part>
    ): Observable<BaseEntity<Any>>

    /**
     * 用户添加表情到组合，info 为图片地址的 JSON（不上传文件）
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packagePhotoAddPath)
    fun addEmoticon(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户添加表情到组合  适配 上传素材
     */
    @Headers("${DomainManager.chartDomain}")
    @Multipart
    @POST(packagePhotoAddPath)
    fun addPackagePhotoParts(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?,
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<BaseEntity<Any>>

    /**
     * 表情包组合添加素材
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageMaterialAddPath)
    fun addPackageMaterial(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户删除表情包
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageDelPath)
    fun deletePackage(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 表情包组合移除发表情
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageImgDelPath)
    fun deletePackageImg(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 查询全部类型及所包含的标签
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(labelInfoListPath)
    fun labelInfoList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>


    /**
     * 添加用户收藏
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(collectAddPath)
    fun collectAdd(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 表情包组合里面删除发表情
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageCollectionDelPath)
    fun packageCollectionDelete(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 表情包组合里面添加发表情
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageCollectionAddPath)
    fun packageCollectionAdd(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>


    /**
     * 表情使用记录
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(emojiSeeLogsPath)
    fun emojiSeeLogs(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户移除收藏
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(collectRemovePath)
    fun collectRemove(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     *
     * 用户退出登录
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(logoutPath)
    fun logout(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     *
     * 用户收藏的表情包
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(collectPath)
    fun collectList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 图包的标签
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageTagListPath)
    fun getItemTagList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 给图包添加标签
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(packageTagAddPath)
    fun addTag(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>


}
