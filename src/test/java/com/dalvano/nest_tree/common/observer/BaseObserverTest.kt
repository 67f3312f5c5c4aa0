/*
 * Checks BaseObserver through real ChartApiUtil calls against the MakeServer stub. call runs an
 * observable on the app's schedulers, with an observer whose callbacks store the outcome in
 * success or failure, and then waits until one of them is set. Each test builds the request map
 * with params, signs it with EncryptionUtil, and asserts on those two fields. The cases are a
 * reply handed on as data, a reply refused by the observer, and a server stopped before the call.
 */
package com.dalvano.nest_tree.common.observer

import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.dalvano.nest_tree.lib_net.invoke.SchedulerProvider
import com.dalvano.nest_tree.module_make.MakeServer
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

/** The network layer's rules: the envelope's code, and how BaseObserver maps failures. */
@RunWith(RobolectricTestRunner::class)
class BaseObserverTest {
    private val server = MakeServer()
    /**
     * JUnit creates a new instance for each test, so both fields start as null every time.
     */
    private var success: String? = null
    private var failure: String? = null

    @After
    fun stop() = server.stop()

    private fun call(observable: Observable<BaseEntity<Any>>) {
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribeWith(object : BaseObserver<Any>(object : IBaseView {}) {
                override fun onSuccess(data: Any) { success = data.toString() }
                override fun onFailure(msg: String?) { failure = msg }
            })
        // Blocks until either callback has run. A test that expects failure therefore needs
        // success to stay null.
        MakeServer.waitFor { success != null || failure != null }
    }

    private fun params(vararg extra: Pair<String, Any>): Map<String, Any> =
        sortedMapOf<String, Any>("time" to DataTimeUtils.getCurrentTime(), *extra)

    @Test
    fun code200HandsDataOnAsJson() {
        val map = params("type" to 2)
        call(ChartApiUtil.commonApi().version(map, EncryptionUtil.signParams(map)))
        assertNull(failure)
        // success holds data.toString(), which must parse as a JSON object containing
        // version_number.
        assertEquals(true, JsonParser.parseString(success).asJsonObject.has("version_number"))
    }

    @Test
    fun otherCodeToastsTheMessageAndFails() {
        val map = params("page" to 1, "page_size" to 20, "accesstoken" to "no-such-token")
        call(ChartApiUtil.commonApi().templateList(map, EncryptionUtil.signParams(map)))
        assertNull(success)
        // The failure message must equal the latest toast, so the observer both shows the server's
        // message and passes it on.
        assertEquals(ShadowToast.getTextOfLatestToast(), failure)
    }

    @Test
    fun unreachableServerIsAConnectError() {
        // Stopping the server first makes the connection fail, which the observer must map to the
        // text asserted below.
        server.stop()
        val map = params("type" to 2)
        call(ChartApiUtil.commonApi().version(map, EncryptionUtil.signParams(map)))
        assertEquals("连接错误", failure)
    }
}
