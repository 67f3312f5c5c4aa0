/*
 * Declares chart-service endpoints for home recommendations, image search, label lookup and
 * related hot emoji, plus a streaming file download and three methods without the chart domain
 * header. The tagged methods POST query-map parameters with a "signature" header and return an
 * untyped BaseEntity through an Observable.
 */
package com.dalvano.nest_tree.common.api.chart.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RecommedApi {

    companion object {

    /**
     * 首页推荐图片查询
     */
    const val recommendImgPath = "/api/recommend/img"

    /**
     * 首页推荐数据及搜索
     */
    const val  homeRecommendPath = "/api/home/recommend"

    /**
     * 根据拼音搜索关联图片数据
     */
    const val  imgSearchPath = "/api/img/search"

    /**
     * 根据标签名称搜索图片
     */
    const val  labelInfoPath = "/api/label/info"

    /**
     * 查询全部类型及所包含的标签
     */
    const val  labelInfoListPath  =  "/api/label/info/list"


    /**
     * 根据中文词汇查询相关的热门表情
     */
    const val  emojiSearchRelationPath  =  "/api/emoji/search/relation"

    }

    @Streaming
    @GET
    fun downloadStream(@Url url: String?): Observable<ResponseBody>


    /**
     * Max-age is 60*60*24 = 86400 seconds, one day; the path has no leading "/" so it resolves
     * under the base URL's path, and a null enName drops the en_name query.
     */
    @Headers("Cache-Control: public, max-age=" + 60 * 60 * 24)
    @GET("xiandu/category/wow")
    fun fetchCategory(@Query("en_name") enName: String?): Observable<BaseEntity<Any>>?

    /**
     * 首页推荐图片查询
     */
    @Headers("${DomainManager.chartDomain}" )
    @POST( recommendImgPath )
    fun recommendImg(@QueryMap params :Map<String, @JvmSuppressWildcards Any>, @Header("signature") header: String? ): Observable<BaseEntity<Any>>

    /**
     * 首页推荐数据及搜索
     */
    @Headers("${DomainManager.chartDomain}" )
    @POST( homeRecommendPath)
    fun homeRecommend(@QueryMap params :Map<String, @JvmSuppressWildcards Any>, @Header("signature") header: String? ): Observable<BaseEntity<Any>>

    /**
     * 根据拼音搜索关联图片数据
     */
    @Headers("${DomainManager.chartDomain}" )
    @POST( imgSearchPath )
    fun searchImg(@QueryMap params :Map<String, @JvmSuppressWildcards Any?>, @Header("signature") header: String? ): Observable<BaseEntity<Any>>

    /**
     * 根据标签名称搜索图片
     */
    @Headers("${DomainManager.chartDomain}" )
    @POST( labelInfoPath )
    fun labelInfo(@QueryMap params :Map<String, @JvmSuppressWildcards Any?>, @Header("signature") header: String? ): Observable<BaseEntity<Any>>


    /**
     * 查询全部类型及所包含的标签
     */
    @Headers("${DomainManager.chartDomain}" )
    @POST(labelInfoListPath)
    fun labelInfoList(@QueryMap params :Map<String, @JvmSuppressWildcards Any>, @Header("signature") header: String? ): Observable<BaseEntity<Any>>


    /**
     * 根据中文词汇查询相关的热门表情
     */
    @Headers("${DomainManager.chartDomain}" )
    @POST( emojiSearchRelationPath )
    fun emojiSearchRelation(@QueryMap params :Map<String, @JvmSuppressWildcards Any>, @Header("signature") header: String? ): Observable<BaseEntity<Any>>




    /**
     * Neither method carries the chart domain header. The first sends the RequestBody as the POST
     * body, the second sends its map as query parameters; Retrofit throws if the body or the map
     * is null despite the nullable types.
     */
    @POST("/api/library/book/list")
    fun libraryBookList(@Body body: RequestBody?, @Header("signature") signature: String?): Observable<BaseEntity<Any>>?

    @POST("/api/library/book/list")
    fun libraryBookListQuery(@QueryMap params: Map<String, @JvmSuppressWildcards Any>?, @Header("signature") signature: String?): Observable<BaseEntity<Any>>?

}
