/*
 * Sends three signed tag requests for an AddMapPackTagIView and forwards successful results to it.
 * Each method builds a parameter map with a time stamp and the access token, drops the token entry
 * when none is stored, signs the remaining map and subscribes through BaseObserver. The integer
 * passed to onSuccessRespond tells the view which request answered: 1 for loadTags, 2 for
 * loadItemTags and 3 for createTag. Failures are ignored.
 */
package com.dalvano.nest_tree.module_mine.p

import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common_entiy.chart.ItemTagEntityItem
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.module_mine.impl.AddMapPackTagIView

class AddMapPackTagPresenter : AppPresenter<AddMapPackTagIView>() {
    fun loadTags() {
        val map =
            mapOf(
                "time" to DataTimeUtils.getCurrentTime(),
                "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken()
                )
        // Copied to a mutable map so the token can be removed before signing; the signature and
        // the request then cover the same keys.
        map.toMutableMap().run {
            if (AppGlobal.SlipcaseGlobal().getAccessToken() == null)
                this.remove("accesstoken")
            subscribe(
                ChartApiUtil.mineApi().labelInfoList(
                    this,
                    EncryptionUtil.signParams(this)
                ), object : BaseObserver<Any>(view) {

                    override fun onSuccess(respond: Any) {
                        // The response is turned back into JSON text and parsed as an array of
                        // ItemTagEntityItem, then handed to the view as type 1.
                        val data = GsonUtil.fromJsonArray(respond.toString(), ItemTagEntityItem::class.java) as MutableList<ItemTagEntityItem>
                        this@AddMapPackTagPresenter.view.onSuccessRespond(data,1)
                    }

                    // Errors produce no call to the view from here.
                    override fun onFailure(msg: String?) {
                    }
                }
            )
        }
    }

    /**
     * Same flow as loadTags with the id added to the signed parameters; results reach the view as
     * type 2.
     */
    fun loadItemTags(id: Int){
        val map =
            mapOf(
                "id" to id,
                "time" to DataTimeUtils.getCurrentTime(),
                "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken()
            )
        map.toMutableMap().run {
            if (AppGlobal.SlipcaseGlobal().getAccessToken() == null)
                this.remove("accesstoken")
            subscribe(
                ChartApiUtil.mineApi().getItemTagList(
                    this,
                    EncryptionUtil.signParams(this)
                ), object : BaseObserver<Any>(view) {

                    override fun onSuccess(respond: Any) {
                        val data = GsonUtil.fromJsonArray(respond.toString(), ItemTagEntityItem::class.java) as MutableList<ItemTagEntityItem>
                        this@AddMapPackTagPresenter.view.onSuccessRespond(data,2)
                    }
                    override fun onFailure(msg: String?) {
                    }
                }
            )
        }
    }

    /**
     * Sends the id and the entered name; on success the view receives a fixed message string with
     * type 3 rather than the created data.
     */
    fun createTag(id: Int, input: String) {
        val map =
            mapOf(
                "id" to id,
                "name" to input,
                "time" to DataTimeUtils.getCurrentTime(),
                "accesstoken" to AppGlobal.SlipcaseGlobal().getAccessToken()
            )
        map.toMutableMap().run {
            if (AppGlobal.SlipcaseGlobal().getAccessToken() == null)
                this.remove("accesstoken")
            subscribe(
                ChartApiUtil.mineApi().addTag(
                    this,
                    EncryptionUtil.signParams(this)
                ), object : BaseObserver<Any>(view) {

                    override fun onSuccess(respond: Any) {
                        this@AddMapPackTagPresenter.view.onSuccessRespond("创建成功",3)
                    }
                    override fun onFailure(msg: String?) {
                    }
                }
            )
        }
    }
}
