/*
 * Declares one chart-service POST that queries emoji images for a template from query parameters,
 * with a "signature" header and the DomainManager.chartDomain header, returning an untyped
 * BaseEntity Observable.
 */
package com.dalvano.nest_tree.common.api.chart.impl

import com.dalvano.nest_tree.common.api.DomainManager
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TemplateApi {

    companion object {

        /**
         * 根据模板id查询表情包
         */
        const val templatePath = "/api/template/img"
    }


    /**
     * 根据模板id查询表情包
     */
    @Headers("${DomainManager.chartDomain}")
    @POST( templatePath )
    fun templateImg(@QueryMap params :Map<String, @JvmSuppressWildcards Any>, @Header("signature") header: String? ): Observable<BaseEntity<Any>>


}
