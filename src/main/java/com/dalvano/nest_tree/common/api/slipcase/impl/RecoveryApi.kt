/*
 * Declares a Retrofit service for the recovery side: searching books to send in, placing, listing
 * and tracking recovery orders, managing receive addresses, and lookups such as cities, FAQs and
 * reserve times. Every method is a POST that carries its arguments as URL query parameters rather
 * than a request body. Each method also sends the fixed header domain: slipcase and passes the
 * caller's signature string as a header. Each call returns a cold RxJava 3 Observable, so nothing
 * is sent until it is subscribed, and every new subscription sends the request again. The paths
 * are compile-time constants in the companion because annotation arguments must be constants.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Kotlin would otherwise compile Map<String, Any> to Map<String, ? extends Object>, because Map's
 * value type is covariant. Retrofit rejects parameter types that contain wildcards, so without
 * this annotation every method would fail when the service proxy builds it.
 */
@JvmSuppressWildcards
interface RecoveryApi {
    /**
     * All methods in this file share the same shape. Each map entry becomes a query parameter
     * whose value is turned into text, by default with toString. A null token leaves the signature
     * header off rather than sending it empty. Producing an Observable of BaseEntity needs the
     * Retrofit instance to have an RxJava 3 call adapter and a converter that can build
     * BaseEntity.
     */
    @Headers("domain:slipcase")
    @POST(SEARCH_BOOK_PATH)
    fun searchBook(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(EDIT_RECEIVE_ADDRESS_PATH)
    fun editReceiveAddress(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(REMOVE_ORDER_PATH)
    fun removeOrder(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(RECEIVE_ADDRESS_LIST_PATH)
    fun listReceiveAddresses(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(CREATE_RECEIVE_ADDRESS_PATH)
    fun createReceiveAddress(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(RECEIVE_ADDRESS_DETAIL_PATH)
    fun receiveAddressDetail(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(ORDER_DETAIL_PATH)
    fun orderDetail(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(CITY_PATH)
    fun listCities(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(EDIT_EXPRESS_NUMBER_PATH)
    fun editExpressNumber(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(LOGISTICS_INFO_PATH)
    fun logisticsInfo(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(DELETE_RECEIVE_ADDRESS_PATH)
    fun deleteReceiveAddress(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(PLACE_ORDER_LIST_PATH)
    fun listPlacedOrders(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(SEND_BOOK_MONEY_PATH)
    fun sendBookMoney(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(SEND_BOOK_BACK_PATH)
    fun sendBookBack(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(LOGISTICS_ADDRESS_PATH)
    fun logisticsAddress(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(COMPUTE_PROFIT_PATH)
    fun computeProfit(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(REFUSE_KEYWORD_PATH)
    fun refuseKeyword(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(FAQ_LIST_PATH)
    fun faqList(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(PLACE_ORDER_PATH)
    fun placeOrder(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(RESERVE_TIME_PATH)
    fun reserveTime(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>

    /**
     * Paths that begin with a slash resolve against the root of the base URL's host and drop any
     * path the base URL has. For a base URL whose path is /v1/, FAQ_LIST_PATH reaches
     * /api/faq/list, not /v1/api/faq/list.
     */
    companion object {
        const val FAQ_LIST_PATH = "/api/faq/list"
        const val SEARCH_BOOK_PATH = "/api/recovery/search/book"
        const val REFUSE_KEYWORD_PATH = "/api/recovery/refuse/keyword"
        const val COMPUTE_PROFIT_PATH = "/api/recovery/compute/profit"
        const val LOGISTICS_ADDRESS_PATH = "/api/recovery/logistics/address"
        const val PLACE_ORDER_PATH = "/api/recovery/place/order"
        const val CITY_PATH = "/api/city"
        const val CREATE_RECEIVE_ADDRESS_PATH = "/api/user/receive/address/create"
        const val RECEIVE_ADDRESS_LIST_PATH = "/api/user/receive/address/list"
        const val RECEIVE_ADDRESS_DETAIL_PATH = "/api/user/receive/address/detail"
        const val EDIT_RECEIVE_ADDRESS_PATH = "/api/user/receive/address/edit"
        const val DELETE_RECEIVE_ADDRESS_PATH = "/api/user/receive/address/del"
        const val RESERVE_TIME_PATH = "/api/reserve/time"
        // This path starts with the same text as PLACE_ORDER_PATH but is a separate endpoint, so
        // editing one string does not change the other.
        const val PLACE_ORDER_LIST_PATH = "/api/recovery/place/order/list"
        const val ORDER_DETAIL_PATH = "/api/recovery/order/detail"
        const val EDIT_EXPRESS_NUMBER_PATH = "/api/recovery/order/edit/express/number"
        const val REMOVE_ORDER_PATH = "/api/recovery/order/remove"
        const val LOGISTICS_INFO_PATH = "/api/logistics/info"
        // SEND_BACK_PAY_PATH in ShoppingCartApi is this value with /pay appended, but it is
        // written out as its own literal, so the two must be kept in step by hand.
        const val SEND_BOOK_BACK_PATH = "/api/recovery/book/send/back"
        const val SEND_BOOK_MONEY_PATH = "/api/recovery/book/send/money"
    }
}
