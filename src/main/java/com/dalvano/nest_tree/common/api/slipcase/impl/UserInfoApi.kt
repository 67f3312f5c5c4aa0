/*
 * Declares the Retrofit endpoints for user-account operations: profile editing (plain and avatar
 * upload), account cancellation, Alipay account add, remove and lookup, balance withdrawal, wallet
 * records, reading currency, collected books, recommendations and invitations. Every method is a
 * POST that sends its arguments as URL query parameters, adds a "domain: slipcase" request header
 * and passes a nullable "signature" header, which Retrofit leaves out when it is null. Each
 * returns a cold Observable of BaseEntity<Any>, so a request is only made when someone subscribes,
 * and the payload stays untyped for the caller to interpret.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin would compile Map<String, Any> parameters as Map<String, ? extends Object>,
 * and Retrofit refuses parameter types that contain wildcards, failing when the proxy is created;
 * editInfo also repeats the annotation on its value type.
 */
@JvmSuppressWildcards
interface UserInfoApi {

    /**邀请下成为VIP 邀请人数*/
    @POST(pastPushUrl)
    @Headers("domain:slipcase")
    fun pastPush(@QueryMap params: Map<String, Any>,
                 @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**注销账号*/
    @POST(cancelAccountUrl)
    @Headers("domain:slipcase")
    fun cancelAccount(@QueryMap params: Map<String, Any>,
                      @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**完善个人资料*/
    @POST(editInfoUrl)
    @Headers("domain:slipcase")
    fun editInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>,
                 @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**完善个人资料(图片上传)*/
    @POST(editInfoUrl)
    @Multipart
    @Headers("domain:slipcase")
    fun editInfoMultipart(@Query("accesstoken") accesstoken:String?,
                          @Query("time") time:String?,
                          @Header("signature") signature:String?,
                          @Part avatar: MultipartBody.Part?) : Observable<BaseEntity<Any>>

    /**创建或修改支付宝账号*/
    @POST(addAlipayAccountUrl)
    @Headers("domain:slipcase")
    fun addAlipayAccount(@QueryMap params: Map<String, Any>,
                         @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**删除支付宝账号*/
    @POST(removeAlipayAccountUrl)
    @Headers("domain:slipcase")
    fun removeAlipayAccount(@QueryMap params: Map<String, Any>,
                            @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**查看支付宝账号信息*/
    @POST(alipayAccountInfoUrl)
    @Headers("domain:slipcase")
    fun alipayAccountInfo(@QueryMap params: Map<String, Any>,
                          @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /** 收藏列表*/
    @POST(bookCollectListUrl)
    @Headers("domain:slipcase")
    fun bookCollectList(@QueryMap params: Map<String, Any>,
                        @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**移除收藏*/
    @POST(removeBookCollectUrl)
    @Headers("domain:slipcase")
    fun removeBookCollect(@QueryMap params: Map<String, Any>,
                          @Header("signature") signature:String?) : Observable<BaseEntity<Any>>
    /**提取余额*/
    @POST(takeSurplusPriceUrl)
    @Headers("domain:slipcase")
    fun takeSurplusPrice(@QueryMap params: Map<String, Any>,
                         @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**猜你喜欢*/
    @POST(guessLikeUrl)
    @Headers("domain:slipcase")
    fun guessLike(@QueryMap params: Map<String, Any>,
                  @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**特惠好书-会员推荐图书详情*/
    @POST(recommendDetailUrl)
    @Headers("domain:slipcase")
    fun recommendDetail(@QueryMap params: Map<String, Any>,
                        @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**钱包流程记录*/
    @POST(walletUrl)
    @Headers("domain:slipcase")
    fun wallet(@QueryMap params: Map<String, Any>,
               @Header("signature") signature:String?) : Observable<BaseEntity<Any>>

    /**阅读商币*/
    @POST(surplusCurrencyUrl)
    @Headers("domain:slipcase")
    fun surplusCurrency(@QueryMap params: Map<String, Any>,
                        @Header("signature") signature:String?) : Observable<BaseEntity<Any>>


    companion object{
        const val cancelAccountUrl = "/api/user/account/cancel"
        // Used by both editInfo and editInfoMultipart, so changing it moves the plain form and the
        // avatar-upload form together.
        const val editInfoUrl = "/api/user/info/edit"
        const val alipayAccountInfoUrl = "/api/user/alipay/account/info"
        const val takeSurplusPriceUrl = "/api/user/take/surplus/price"
        const val addAlipayAccountUrl = "/api/user/alipay/account/add"
        const val removeAlipayAccountUrl = "/api/user/alipay/account/remove"
        const val bookCollectListUrl = "/api/user/book/collect/list"
        const val removeBookCollectUrl = "/api/user/book/collect/remove"
        const val guessLikeUrl = "/api/book/guess/like"
        const val pastPushUrl = "/api/past/push"
        const val recommendDetailUrl = "/api/library/special/recommend/detail"
        const val walletUrl = "/api/user/wallet"
        const val surplusCurrencyUrl = "api/user/surplus/currency"


    }
}
