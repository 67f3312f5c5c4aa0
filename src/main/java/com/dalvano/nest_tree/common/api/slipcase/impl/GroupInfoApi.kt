/*
 * Declares two Retrofit POST endpoints, for book lists and book details on the slipcase host. Each
 * takes query-string parameters from a map and a nullable signature header, and emits a BaseEntity
 * through an RxJava Observable.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface GroupInfoApi {
    @Headers("domain:slipcase")
    @POST("/api/pin/book/list")
    fun postBookList(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:slipcase")
    @POST("/api/pin/book/detail")
    fun postBookDetail(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any?>>

    companion object {
        const val bookListPath = "/api/pin/book/list"
        const val bookDetailPath = "/api/pin/book/detail"
    }
}
