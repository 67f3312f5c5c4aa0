/*
 * Declares slipcase Retrofit POST endpoints for the order flow: list, detail, management-list
 * detail, repeat, confirm receipt, removal and logistics lookup. Every call sends its parameters
 * as query-string entries from a map, together with a nullable signature header. Each one yields
 * an Observable of BaseEntity<Any?>, so the caller interprets the payload.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from writing "? extends" wildcards into the generic parameter types in bytecode, so
 * Retrofit reflects plain Map<String, Object>.
 */
@JvmSuppressWildcards
interface MyBuyApi {
    /**
     * Retrofit turns each map value into text with its string converter, toString by default. For
     * example, mapOf("page" to 2) is sent as ?page=2 on a POST that has no body.
     */
    @Headers("domain:slipcase")
    @POST("/api/order/list")
    fun postOrderList(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:slipcase")
    @POST("/api/order/detail")
    fun postOrderDetail(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:slipcase")
    @POST("/api/order/manage/list/detail")
    fun postManageListDetail(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:slipcase")
    @POST("/api/order/repeat")
    fun postRepeat(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:slipcase")
    @POST("/api/order/confirm/receiving")
    fun postConfirmReceiving(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:slipcase")
    @POST("/api/order/remove")
    fun postOrderRemove(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    /**
     * Logistics sits under /api/logistics rather than /api/order but shares this interface and the
     * same header scheme.
     */
    @Headers("domain:slipcase")
    @POST("/api/logistics/info")
    fun postLogistics(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    companion object {
        const val orderListPath = "/api/order/list"
        const val orderRemovePath = "/api/order/remove"
        const val confirmReceivingPath = "/api/order/confirm/receiving"
        const val repeatPath = "/api/order/repeat"
        const val manageListDetailPath = "/api/order/manage/list/detail"
        const val orderDetailPath = "/api/order/detail"
        const val logisticsPath = "/api/logistics/info"
    }
}
