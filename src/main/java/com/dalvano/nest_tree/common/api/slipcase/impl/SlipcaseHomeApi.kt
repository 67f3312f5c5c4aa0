/*
 * Declares the Retrofit service for library and home features: book lists, types, details and
 * searches, special recommendations, hot searches, guess-like lists, cart, collections,
 * subscriptions and a version check, plus a raw download. Apart from download and hotSearchCall,
 * every method is a POST with query-map parameters, a fixed domain: slipcase header and an
 * optional signature header, returning a cold Observable of BaseEntity<Any>. Some paths here start
 * with a slash and some do not, which changes how Retrofit joins them to the base URL.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * This removes the wildcard Kotlin adds to Map<String, Any>, because Retrofit rejects wildcard
 * parameter types.
 */
@JvmSuppressWildcards
interface SlipcaseHomeApi {
    @GET
    @Streaming
    fun download(@Url url: String?): Observable<ResponseBody>

    @Headers("domain:slipcase")
    @POST(SEARCH_BOOK_PATH)
    fun searchBooks(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(SPECIAL_RECOMMEND_PATH)
    fun listSpecialRecommend(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(CART_LIST_PATH)
    fun listCart(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(HOT_SEARCH_PATH)
    fun hotSearch(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * listBooks and listBookPage both post to BOOK_LIST_PATH and differ only in name.
     */
    @Headers("domain:slipcase")
    @POST(BOOK_LIST_PATH)
    fun listBooks(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(VERSION_PATH)
    fun checkVersion(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * This reaches the same endpoint as hotSearch but returns a Retrofit Call of the raw body.
     * Nothing is converted into BaseEntity, the caller must execute or enqueue the call, and the
     * ResponseBody must be closed after reading.
     */
    @Headers("domain:slipcase")
    @POST(HOT_SEARCH_PATH)
    fun hotSearchCall(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Call<ResponseBody>

    @Headers("domain:slipcase")
    @POST(SUBSCRIBE_ADD_PATH)
    fun addSubscription(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(BOOK_LIST_PATH)
    fun listBookPage(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(BOOK_TYPE_PATH)
    fun listBookTypes(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(BOOK_DETAIL_PATH)
    fun bookDetail(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * CHOICE_GOODS_PATH here has no leading slash, unlike the constant of the same name in
     * ShoppingCartApi.
     */
    @Headers("domain:slipcase")
    @POST(CHOICE_GOODS_PATH)
    fun chooseGoods(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(GUESS_LIKE_PATH)
    fun guessLikeBooks(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(ADD_SHOP_CART_PATH)
    fun addToCart(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(COLLECT_ADD_PATH)
    fun addCollect(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(LIBRARY_SEARCH_PATH)
    fun searchLibrary(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(COLLECT_REMOVE_PATH)
    fun removeCollect(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(SPECIAL_RECOMMEND_DETAIL_PATH)
    fun specialRecommendDetail(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST(SUBSCRIBE_REMOVE_PATH)
    fun removeSubscription(@QueryMap queryParameter: Map<String, Any>, @Header("signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Retrofit resolves a path with a leading slash against the host root, and a path without one
     * against the base URL's own path. With a base URL whose path is /v1/, COLLECT_ADD_PATH
     * reaches /api/user/book/collect/add, while VERSION_PATH reaches /v1/api/version. The two
     * forms match only when the base URL's path is /.
     */
    companion object {
        const val SPECIAL_RECOMMEND_PATH = "/api/library/special/recommend"
        const val BOOK_LIST_PATH = "/api/library/book/list"
        const val BOOK_LIST_ALT_PATH = "/api/library/book/list"
        const val HOT_SEARCH_PATH = "/api/library/book/hot/search"
        // This differs from RecoveryApi's SEARCH_BOOK_PATH, which sits under /api/recovery: the
        // two constants share a name but not an endpoint.
        const val SEARCH_BOOK_PATH = "/api/search/book"
        const val BOOK_DETAIL_PATH = "/api/library/book/detail"
        const val CHOICE_GOODS_PATH = "api/choice/goods"
        const val ADD_SHOP_CART_PATH = "api/add/shop/cart"
        const val COLLECT_ADD_PATH = "/api/user/book/collect/add"
        const val COLLECT_REMOVE_PATH = "/api/user/book/collect/remove"
        const val GUESS_LIKE_PATH = "/api/book/guess/like"
        const val SUBSCRIBE_ADD_PATH = "/api/user/book/subscribe/add"
        const val SUBSCRIBE_REMOVE_PATH = "/api/user/book/subscribe/remove"
        const val CART_LIST_PATH = "/api/shop/cart/list"
        // Like the other constants here that lack a leading slash, this path is appended to
        // whatever path the base URL already has.
        const val LIBRARY_SEARCH_PATH = "api/library/book/search"
        const val SPECIAL_RECOMMEND_DETAIL_PATH = "api/library/special/recommend/detail"
        const val BOOK_TYPE_PATH = "api/library/book/type"
        const val VERSION_PATH = "api/version"
    }
}
