/*
 * Builds signed requests for a version query, a one-key login and a token check, each started
 * through subscribe with a BaseObserver bound to the view. Every request is a key-sorted map
 * holding the current time plus call-specific fields, sent together with EncryptionUtil.signParams
 * of that same map. A successful checkToken hands the phone number to MainView.showMobile. A
 * successful login stores the returned LoginBean, switches screens and posts an event.
 */
package com.dalvano.nest_tree.moudle_main

import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.common_entiy.slipcase.login.UMengTokenBean
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.moudle_main.impl.MainView
import java.util.SortedMap

class MainPresenter : AppPresenter<MainView>() {
    fun reset() {
    }


    fun getUpdateVersion() {
        // sortedMapOf keeps keys in natural order, so the map given to signParams and to the API
        // has one fixed key order whatever order the pairs are written in.
        val treeMap: SortedMap<String, Any> = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "type" to 2
        )
        subscribe(
            ChartApiUtil.commonApi().version(
                treeMap,
                EncryptionUtil.signParams(treeMap)
            ), object : BaseObserver<Any>(view) {

                override fun onSuccess(respond: Any) {
                }

                override fun onFailure(message: String?) {
                }
            }
        )
    }

    fun login(mobile: String?) {
        val treeMap: SortedMap<String, Any?> = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "mobile" to mobile,
            "device_token" to "",
            "device_type" to "2"
        )
        subscribe(
            SlipcaseApiUtil.loginApi.postOnekeyLogin(
                treeMap,
                EncryptionUtil.signParams(treeMap)
            ), object : BaseObserver<Any>(view) {

                override fun onSuccess(respond: Any) {
                    // The response is turned back into text with toString and parsed; the cast
                    // makes a null or differently typed result throw here instead of being stored.
                    val loginInfo =
                        JsonUtils.fromJson(respond.toString(), LoginBean::class.java) as LoginBean
                    // The new route is requested before MainActivity is finished, so the activity
                    // closes only after NAV.navigate has been called.
                    NAV.navigate("/chart/main/MainActivity")
                    ActivityManager.finishActivity(MainActivity::class.java)
                    // If a login is already stored, the slipcase_login_info key is removed before
                    // the new LoginBean is saved.
                    if (KVUtils.getInstance().getLoginBean() != null) {
                        KVUtils.getInstance().removeKey("slipcase_login_info")
                    }
                    KVUtils.getInstance().saveLoginBean(loginInfo)
                    // Subscribers get event 2003 only after saveLoginBean has returned.
                    EventBusUtils.post(EventMessage<Any>(2003))
                }

                override fun onFailure(message: String?) {
                }
            }
        )
    }

    fun checkToken(token: String?) {
        val treeMap: SortedMap<String, Any?> = sortedMapOf(
            "time" to DataTimeUtils.getCurrentTime(),
            "token" to token
        )
        subscribe(
            SlipcaseApiUtil.loginApi.postOnekeyMobile(
                treeMap,
                EncryptionUtil.signParams(treeMap)
            ), object : BaseObserver<Any>(view) {

                override fun onSuccess(respond: Any) {
                    val uMengTokenBean =
                        JsonUtils.fromJson(respond.toString(), UMengTokenBean::class.java) as UMengTokenBean
                    val mobile = uMengTokenBean.data?.mobile
                    println("onSuccess$mobile")

                    // view!! throws if no view is attached when the response arrives; the mobile
                    // is null when the response has no data.
                    this@MainPresenter.view!!.showMobile(uMengTokenBean.data?.mobile)
                }

                override fun onFailure(message: String?) {
                }
            }
        )
    }

}
