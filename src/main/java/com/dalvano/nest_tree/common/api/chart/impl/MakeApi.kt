/*
 * Declares three POST endpoints of the chart service that fetch starting template images for
 * faces, bodies and parts. They share one shape: query parameters from a map, an optional
 * "signature" header, the DomainManager.chartDomain header, and an untyped BaseEntity result
 * delivered through an Observable.
 */
package com.dalvano.nest_tree.common.api.chart.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Obtained through ChartApiUtil.makeApi(); no request is sent until the returned Observable is
 * subscribed.
 */
interface MakeApi {

    companion object {

        /**
         * 获取初始模板图——脸部信息
         */
        const val faceImgPath = "/api/make/face/img"

        /**
         * 获取初始模板图——身体信息
         */
        const val bodyImgPath = "/api/make/body/img"

        /**
         * 获取初始模板图——部件信息
         */
        const val partsImgPath = "/api/make/parts/img"

    }


    /**
     * 获取初始模板图——脸部信息
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(faceImgPath)
    fun makeFace(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 获取初始模板图——身体信息
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(bodyImgPath)
    fun makeBody(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 获取初始模板图——部件信息
     */
    @Headers("${DomainManager.chartDomain}")
    @POST(partsImgPath)
    fun makeParts(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Header("signature") header: String?
    ): Observable<BaseEntity<Any>>

}
