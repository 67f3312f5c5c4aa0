/*
 * Declares a Retrofit service for the shop cart and checkout: listing the cart, choosing or
 * deleting its items, freight and remaining-currency lookups, placing normal and pin orders,
 * paying, and adding collections. Every method is a POST that puts its map into the query string,
 * with a fixed domain: slipcase header and an optional signature header. Each returns a cold
 * Observable of BaseEntity<Any>. Several paths repeat values found in SlipcaseHomeApi, but each
 * companion holds its own constants, so editing one leaves the other interface on the old value.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * This keeps Map<String, Any> free of the wildcard Kotlin would otherwise add, which Retrofit
 * refuses in parameter types.
 */
@JvmSuppressWildcards
interface ShoppingCartApi {
    @Headers("domain:slipcase")
    @POST(GUESS_LIKE_PATH)
    fun guessLikeBooks(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(SURPLUS_CURRENCY_PATH)
    fun surplusCurrency(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(CART_LIST_PATH)
    fun listCart(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(PLACE_PIN_SHOP_ORDER_PATH)
    fun placePinShopOrder(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(PLACE_SHOP_ORDER_PATH)
    fun placeShopOrder(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    /**
     * Although it sits in the cart service, this method posts under /api/recovery, to the
     * send-back path with /pay appended.
     */
    @Headers("domain:slipcase")
    @POST(SEND_BACK_PAY_PATH)
    fun paySendBack(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(ORDER_PAY_PATH)
    fun payOrder(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    /**
     * chooseCartGoods and chooseGoods reach different endpoints: CART_CHOICE_GOODS_PATH sits under
     * /api/shop/cart, while CHOICE_GOODS_PATH is /api/choice/goods.
     */
    @Headers("domain:slipcase")
    @POST(CART_CHOICE_GOODS_PATH)
    fun chooseCartGoods(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(DELETE_CART_ITEM_PATH)
    fun deleteCartItem(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(ADD_PIN_LOGS_PATH)
    fun addPinLogs(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(FREIGHT_PATH)
    fun queryFreight(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(CHOICE_GOODS_PATH)
    fun chooseGoods(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>
    @Headers("domain:slipcase")
    @POST(COLLECT_ADD_PATH)
    fun addCollect(@QueryMap map: Map<String, Any>, @Header("signature") token: String?): Observable<BaseEntity<Any>>

    companion object {
        const val GUESS_LIKE_PATH = "/api/book/guess/like"
        const val ADD_PIN_LOGS_PATH = "/api/add/pin/logs"
        const val DELETE_CART_ITEM_PATH = "/api/shop/cart/del"
        const val CART_LIST_PATH = "/api/shop/cart/list"
        // This value starts with a slash, unlike the same-named constant in SlipcaseHomeApi, so
        // the two resolve to one URL only when the base URL has no path.
        const val CHOICE_GOODS_PATH = "/api/choice/goods"
        const val FREIGHT_PATH = "/api/shop/freight"
        const val SURPLUS_CURRENCY_PATH = "/api/user/surplus/currency"
        const val CART_CHOICE_GOODS_PATH = "/api/shop/cart/choice/goods"
        const val COLLECT_ADD_PATH = "/api/user/book/collect/add"
        const val PLACE_SHOP_ORDER_PATH = "/api/shop/place/order"
        const val PLACE_PIN_SHOP_ORDER_PATH = "/api/pin/shop/place/order"
        const val ORDER_PAY_PATH = "/api/order/pay"
        const val SEND_BACK_PAY_PATH = "/api/recovery/book/send/back/pay"
    }
}
