/*
 * Declares chart-service endpoints for version and typeface lookup, emoji detail, downloads,
 * favorites, templates and avatar upload as Retrofit methods. Every method is a POST whose
 * arguments travel as URL query parameters from a @QueryMap, plus a per-call "signature" header,
 * and each is tagged with the DomainManager.chartDomain header. Results come back as an Observable
 * of BaseEntity<Any>, so the payload stays untyped and the caller must interpret it; nothing is
 * sent until the Observable is subscribed.
 */
package com.dalvano.nest_tree.common.api.chart.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface CommonApi {


    companion object {


        /**
         * 查询版本号
         */
        const val versionPath = "/api/version"

        /**
         * 查询字体信息
         */
        const val typefaceInfoPath = "/api/typeface/info"

        /**
         * 表情包详情
         */
        const val emojiDetailPath = "/api/emoji/detail"

        /**
         * 用户下载表情包
         */
        const val imgDownloadPath = "/api/user/img/download"

        /**
         * 用户分享表情包
         */
        const val imgSharePath = "/api/user/img/share"

        /**
         * 用户添加收藏
         */
        const val collectAddPath = "/api/user/img/collect/add"

        /**
         * 用户移除收藏
         */
        const val collectRemovePath = "/api/user/img/collect/remove"

        /**
         * 添加模板
         */
        const val addTemplatePath = "/api/add/img/template"

        /**
         * 用户编辑模板
         */
        const val templateEditPath = "/api/user/img/template/edit"

        /**
         * 用户获取模板列表
         */
        const val templateListPath = "/api/user/img/template/list"

        /**
         * 用户删除模板
         */
        const val templateDelPath = "/api/user/img/template/del"

        /**
         * 上传用户头像
         */
        const val imgUploadPath = "/api/img/upload"

    }


    /**
     * 查询字体信息
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(typefaceInfoPath)
    fun typefaceInfo(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>


    /**
     * 用户上传头像图片
     */
    @Headers("${DomainManager.chartDomain}")
    @Multipart
    @POST(imgUploadPath)
    fun uploadImg(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?,
        @Part file: MultipartBody.Part?
    ): Observable<BaseEntity<Any>>

    /**
     * 表情包详情
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(emojiDetailPath)
    fun emojiDetail(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 表情包详情（第二个用法）
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(emojiDetailPath)
    fun emojiDetailSecond(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 表情包详情（第三个用法）
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(emojiDetailPath)
    fun emojiDetailThird(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 添加模板
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(addTemplatePath)
    fun addTemplate(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 模板管理获取模板
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(templateListPath)
    fun templateList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户下载表情包
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(imgDownloadPath)
    fun imgDownload(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 添加用户收藏
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(collectAddPath)
    fun collectAdd(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 用户移除收藏
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(collectRemovePath)
    fun collectRemove(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 删除模板
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(templateDelPath)
    fun templateDelete(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 使用接口检测版本信息
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(versionPath)
    fun version(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>


    /**
     * 用户编辑模板
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(templateEditPath)
    fun templateEdit(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>


}
