/*
 * Declares the slipcase Retrofit POST endpoints for password login, account check and recovery,
 * one-key mobile lookup and login, and captcha requests. Every method takes its parameters as a
 * query map plus a nullable signature header. Each one emits BaseEntity<Any> through an RxJava
 * Observable, and the companion repeats each path as a constant.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LoginApi {
    @Headers("domain:slipcase")
    @POST("/api/user/login")
    fun postLogin(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST("/api/user/account/check")
    fun postAccountCheck(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST("/api/user/account/recovery")
    fun postAccountRecovery(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST("/api/user/onekey/get/mobile")
    fun postOnekeyMobile(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST("/api/user/onekey/login")
    fun postOnekeyLogin(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    @Headers("domain:slipcase")
    @POST("/api/get/captcha")
    fun postCaptcha(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    companion object {
        const val loginPath = "/api/user/login"
        const val accountCheckPath = "/api/user/account/check"
        const val accountRecoveryPath = "/api/user/account/recovery"
        const val onekeyMobilePath = "/api/user/onekey/get/mobile"
        const val onekeyLoginPath = "/api/user/onekey/login"
        const val captchaPath = "/api/get/captcha"
    }
}
