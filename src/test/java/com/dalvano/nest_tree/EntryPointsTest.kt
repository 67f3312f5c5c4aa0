package com.dalvano.nest_tree

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.chart.wxapi.WXPayEntryActivity
import com.dalvano.login.act.LoginActivity
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.module_recommed.act.RecommedTestActivity
import com.dalvano.nest_tree.moudle_main.MainActivity
import com.dalvano.nest_tree.moudle_main.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Screens and handlers that the system or a route opens, not the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    private val server = MakeServer()

    @After
    fun stop() = server.stop()

    /** Collects the events posted on the app's EventBus. */
    class Events {
        val received = mutableListOf<Any>()

        @Subscribe
        fun on(event: RxDataEvent) {
            received.add(event)
        }
    }

    /** The test screen opens by its route and its text opens the main screen. */
    @Test
    fun recommendTestScreenOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/recommed/RecommedTestActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RecommedTestActivity::class.java.name, intent.component!!.className)
        val act = Robolectric.buildActivity(RecommedTestActivity::class.java, intent).setup().get()
        act.binding.itemTxt.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** A cancelled WeChat payment clears the stored order, tells the app and closes the callback screen. */
    @Test
    fun cancelledPaymentClearsOrder() {
        SpUtil.put("order_id", 12)
        val events = Events().also { EventBusUtils.register(it) }
        val act = Robolectric.buildActivity(WXPayEntryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)).setup().get()
        act.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        EventBusUtils.unregister(events)

        assertEquals(0, SpUtil.getInt("order_id"))
        assertEquals(11223344, (events.received.single() as RxDataEvent).type)
        assertEquals("取消付款", ShadowToast.getTextOfLatestToast())
        assertTrue(act.isFinishing)
    }

    /** The new-message broadcast reaches the receiver the manifest declares, which posts event 82. */
    @Test
    fun newMessageBroadcastPostsEvent() {
        val events = Events().also { EventBusUtils.register(it) }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("new_msg_received_action"))
        shadowOf(Looper.getMainLooper()).idle()
        EventBusUtils.unregister(events)
        assertEquals(82, (events.received.single() as RxDataEvent).type)
    }

    /** With a SIM the make tab starts one-key login on its full-screen page; one-key login is not available, so the SMS login opens. */
    @Test
    fun oneKeyLoginFallsBackToSmsLogin() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(600) // the guard ignores a second tap within 500 ms
        main.binding.bvMainNavigation.selectedItemId = R.id.nav_make
        MakeServer.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
