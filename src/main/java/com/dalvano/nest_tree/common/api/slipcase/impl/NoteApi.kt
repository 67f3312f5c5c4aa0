/*
 * Declares Retrofit endpoints for notes, bookracks, book search and book creation, plus OCR and
 * OAuth token calls tagged with a different domain header. Unlike the slipcase interfaces, it
 * sends no signature header, and its paths have no leading slash, so they resolve beneath the base
 * URL's path. Requests use three encodings: multipart (a PartMap plus one file part), form-encoded
 * FieldMap, and query maps. The two calls tagged "baidu" return a raw ResponseBody that the caller
 * parses, while every other call returns BaseEntity.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface NoteApi {
    @Headers("domain:note")
    @Multipart
    @POST("api/create/note")
    fun uploadNote(
        @PartMap parts: Map<String, RequestBody?>,
        @Part file: MultipartBody.Part
    ): Observable<BaseEntity<Any?>>

    /**
     * The fields are form-encoded into the request body rather than the URL. As with the other
     * maps, a null value makes Retrofit throw.
     */
    @FormUrlEncoded
    @Headers("domain:note")
    @POST("api/book/rack")
    fun postRack(
        @FieldMap params: MutableMap<String, Any?>
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:note")
    @POST("api/book/search")
    fun postSearch(
        @QueryMap params: Map<String, Any>
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:note")
    @Multipart
    @POST("api/book/note/edit")
    fun uploadNoteEdit(
        @PartMap parts: Map<String, RequestBody?>,
        @Part file: MultipartBody.Part
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:note")
    @Multipart
    @POST("api/book/create")
    fun uploadBookCreate(
        @PartMap parts: Map<String, RequestBody?>,
        @Part file: MultipartBody.Part
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:note")
    @POST("api/book/rack/create")
    fun postCreateRack(
        @QueryMap params: Map<String, Any>
    ): Observable<BaseEntity<Any?>>

    @FormUrlEncoded
    @Headers("domain:note")
    @POST("api/book/rack/info")
    fun postRackInfo(@FieldMap params: MutableMap<String, Any?>): Observable<BaseEntity<Any?>>

    /**
     * The path comes from the companion constant, so the annotation and the constant cannot drift
     * apart.
     */
    @FormUrlEncoded
    @Headers("domain:baidu")
    @POST(ocrBasicPath)
    fun postOcrBasic(
        @FieldMap params: Map<String, Any>
    ): Observable<ResponseBody>

    /**
     * Same path as uploadNote, but the parameters go in the query string and no file is sent.
     */
    @Headers("domain:note")
    @POST("api/create/note")
    fun postCreateNote(
        @QueryMap params: Map<String, Any>
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:note")
    @POST("api/remove/note")
    fun postRemoveNote(
        @QueryMap params: Map<String, Any>
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:note")
    @POST("api/remove/rack")
    fun postRemoveRack(
        @QueryMap params: Map<String, Any>
    ): Observable<BaseEntity<Any?>>

    @Headers("domain:baidu")
    @POST(oauthTokenPath)
    fun postOauthToken(
        @QueryMap params: Map<String, Any>
    ): Observable<ResponseBody>

    @Headers("domain:note")
    @POST("api/book/search/relation")
    fun postSearchRelation(
        @QueryMap params: Map<String, Any>
    ): Observable<BaseEntity<Any?>>

    /**
     * Uses createBookPath, the path of uploadBookCreate, but sends the book metadata and access
     * token as query parameters, with the file as the only multipart part.
     */
    @Headers("domain:note")
    @Multipart
    @POST(createBookPath)
    fun uploadBook(
        @Query("accesstoken") accesstoken: String,
        @Part file: MultipartBody.Part,
        @Query("book_name") bookName: String,
        @Query("author_name") author: String,
        @Query("press") press: String,
        @Query("publish_year") publishYear: String
    ): Observable<BaseEntity<Any?>>

    /**
     * Same path as uploadNoteEdit, sent as a plain query-string POST with no file part.
     */
    @Headers("domain:note")
    @POST("api/book/note/edit")
    fun postEditNote(
        @QueryMap params: Map<String, Any>
    ): Observable<BaseEntity<Any?>>

    /**
     * Only oauthTokenPath, ocrBasicPath and createBookPath are referenced by annotations; the rest
     * mirror literal strings and must be updated alongside them.
     */
    companion object {
        const val oauthTokenPath = "oauth/2.0/token"
        const val ocrBasicPath = "rest/2.0/ocr/v1/accurate_basic"
        const val searchRelationPath = "api/book/search/relation"
        const val searchPath = "api/book/search"
        const val createBookPath = "api/book/create"
        const val createRackPath = "api/book/rack/create"
        const val rackPath = "api/book/rack"
        const val removeRackPath = "api/remove/rack"
        const val createNotePath = "api/create/note"
        const val rackInfoPath = "api/book/rack/info"
        const val removeNotePath = "api/remove/note"
        const val editNotePath = "api/book/note/edit"
    }
}
