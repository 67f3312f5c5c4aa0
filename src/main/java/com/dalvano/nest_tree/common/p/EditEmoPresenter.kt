/*
 * Requests one page of picture parts from a tab-specific endpoint and hands the parsed PartEntity
 * to the view. Each call builds a key-sorted parameter map, signs it, and subscribes a
 * BaseObserver. That observer's onSuccess parses the JSON text it receives and calls
 * onPartsLoaded. Failures reach the user only through the toasts BaseObserver raises, since every
 * onFailure here is empty.
 */
package com.dalvano.nest_tree.common.p

import android.content.Context
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.impl.EditEmoImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common_entiy.chart.PartEntity
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils

class EditEmoPresenter(private val context2: Context?) : AppPresenter<EditEmoImpl>() {
    fun loadTab(page: Int, typeName: String) {
        // sortedMapOf yields the keys in alphabetical order (page, page_size, time), so signParams
        // always sees the same order. The sign is computed from the same map instance that is sent
        // with the request.
        val hashMap: Map<String, Any> = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "page" to page,
            "page_size" to "20"
        )
        val sign = EncryptionUtil.signParams(hashMap)
        // typeName is compared against the localized tab title strings, so it must be the
        // displayed title. A name matching none of them sends no request, and context2 must be
        // non-null here.
        when (typeName) {
            context2!!.getString(R.string.tab_face) -> {
                subscribe(
                    ChartApiUtil.makeApi().makeFace(hashMap, sign),
                    object : BaseObserver<Any>(view) {
                        // respond is the JSON text that BaseObserver produced. A Gson parse error
                        // thrown here is caught in BaseObserver.onNext and ends in the empty
                        // onFailure below.
                        override fun onSuccess(respond: Any) {
                            val partEntity = GsonUtil.fromJson(
                                respond.toString(),
                                PartEntity::class.java
                            )
                            // This explicitly targets the presenter's view, the same one passed to
                            // the observer's constructor.
                            this@EditEmoPresenter.view.onPartsLoaded(partEntity)
                        }

                        override fun onFailure(msg: String?) {}
                    })
            }
            context2!!.getString(R.string.tab_body) -> {
                subscribe(
                    ChartApiUtil.makeApi().makeBody(hashMap, sign),
                    object : BaseObserver<Any>(view) {
                        override fun onSuccess(respond: Any) {
                            val partEntity = GsonUtil.fromJson(
                                respond.toString(),
                                PartEntity::class.java
                            )
                            this@EditEmoPresenter.view.onPartsLoaded(partEntity)
                        }

                        override fun onFailure(msg: String?) {}
                    })
            }
            context2!!.getString(R.string.tab_parts) -> {
                subscribe(
                    ChartApiUtil.makeApi().makeParts(hashMap, sign),
                    object : BaseObserver<Any>(view) {
                        override fun onSuccess(respond: Any) {
                            val partEntity = GsonUtil.fromJson(
                                respond.toString(),
                                PartEntity::class.java
                            )
                            this@EditEmoPresenter.view.onPartsLoaded(partEntity)
                        }

                        override fun onFailure(msg: String?) {}
                    })
            }
        }
    }

    /**
     * Same request and handling as the body tab of loadTab, without the context lookup.
     */
    fun loadBodyPage(page: Int) {
        val hashMap: Map<String, Any> = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "page" to page,
            "page_size" to "20"
        )
        val sign = EncryptionUtil.signParams(hashMap)
        subscribe(
            ChartApiUtil.makeApi().makeBody(hashMap, sign),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val partEntity = GsonUtil.fromJson(
                        respond.toString(),
                        PartEntity::class.java
                    )
                    this@EditEmoPresenter.view.onPartsLoaded(partEntity)
                }

                override fun onFailure(msg: String?) {}
            })
    }

}
