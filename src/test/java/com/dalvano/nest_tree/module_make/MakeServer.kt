package com.dalvano.nest_tree.module_make

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.moudle_main.MainActivity
import com.dalvano.stubserver.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helper: the stand-in server, a logged-in user and waiting for the app's HTTP answers. */
class MakeServer {
    val server: StubServer = StubServer.start(0)
    val base: String = server.baseUrl()
    var token: String = ""

    init {
        System.setProperty("app.server", base)
    }

    fun post(path: String, vararg params: Pair<String, String>): JsonObject {
        val query = (params.toList() + ("time" to "1")).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val conn = URL(base + path.trimStart('/') + "?" + query).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        val body = (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()
        return Gson().fromJson(body, JsonObject::class.java)
    }

    /** Logs in over HTTP and stores the LoginBean the way the app does. */
    fun login(mobile: String = "13800000001") {
        post("/api/get/captcha", "mobile" to mobile)
        val data = post("/api/user/login", "mobile" to mobile, "captcha" to server.captchaFor(mobile)).getAsJsonObject("data")
        token = data.get("access_token").asString
        KVUtils.getInstance().saveLoginBean(Gson().fromJson(data, LoginBean::class.java))
    }

    fun addTemplate(bgUrl: String, jsonInfo: String = "[]"): Int =
        post("/api/add/img/template", "accesstoken" to token, "bg_url" to bgUrl, "json_info" to jsonInfo)
            .getAsJsonObject("data").get("id").asInt

    fun templates(): List<JsonObject> =
        post("/api/user/img/template/list", "accesstoken" to token, "page" to "1", "page_size" to "20")
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject }

    /** Stops the server and forgets the stored login. */
    fun stop() {
        KVUtils.getInstance().removeKey(KVUtils.LOGIN_INFO)
        server.stop()
        System.clearProperty("app.server")
    }

    companion object {
        /** Opens the main screen by its route and selects a tab (logged in); returns the screen and the tab's fragment. */
        fun <T : Fragment> openTab(navId: Int, tab: Class<T>): Pair<ActivityController<MainActivity>, T> {
            NAV.navigate("/chart/main/MainActivity")
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
            waitFor { main.get().binding.navPager.adapter?.itemCount == 3 }
            main.get().binding.bvMainNavigation.selectedItemId = navId
            var found: T? = null
            waitFor {
                found = main.get().supportFragmentManager.fragments.filterIsInstance(tab).firstOrNull { it.isResumed }
                found != null
            }
            return main to found!!
        }

        /** Taps the middle of [view] as a finger would: the touch goes to [act]'s window, which hands it on. */
        fun fingerTap(act: Activity, view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                act.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Runs the main looper until [done] holds (the app's calls answer on other threads). */
        fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
    }
}
