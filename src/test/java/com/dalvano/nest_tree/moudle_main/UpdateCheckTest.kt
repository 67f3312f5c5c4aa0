/*
 * Tests the app's update path under Robolectric against a local MakeServer: MainPresenter's
 * version request, and the two update dialogs, whose sure button downloads a file from that
 * server. The dialog tests share apk() and assertInstalls(). assertInstalls waits for the first
 * started activity and expects an APK-typed ACTION_VIEW intent and a non-empty file at apk(); the
 * md5 test instead waits a fixed time and expects neither.
 */
package com.dalvano.nest_tree.moudle_main

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import com.dalvano.nest_tree.common.R as CommonR
import com.dalvano.nest_tree.common.dialog.UpdateDialog
import com.dalvano.nest_tree.common.utils.UpdateVersion
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.moudle_main.impl.MainView
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val server = MakeServer()

    @After
    fun stop() = server.stop()

    /** FileProvider keeps the roots of the first test's files dir in a static cache; each test has its own dir. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * These tests expect the download at apk/chart_v0.apk under the activity's external Downloads
     * dir; the md5 test checks that nothing is left there.
     */
    private fun apk(main: MainActivity) = File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk/chart_v0.apk")

    private fun assertInstalls(main: MainActivity) {
        MakeServer.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // A non-zero length shows the downloaded bytes reached that path, not only that the
        // installer was asked for.
        assertTrue(apk(main).length() > 0)
    }

    @Test
    fun updateCheckAsksTheServerForTheVersion() {
        val presenter = MainPresenter()
        presenter.attachView(object : MainView {
            override fun showMobile(mobile: String?) {}
        })
        presenter.getUpdateVersion()
        // Passes once MakeServer's request log holds a POST to /api/version answered with 200;
        // what the presenter does with the answer is not asserted.
        MakeServer.waitFor { server.server.requests().contains("POST /api/version -> 200") }
        presenter.detachView()
        assertTrue(presenter.isViewAttached.not())
    }

    /** UpdateDialog: "立即更新" downloads the package from its url and opens the installer on it. */
    @Test
    fun updateDialogDownloadsAndInstalls() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val builder = UpdateDialog.Builder(main).setUrl(server.base + "files/p1.png")
        builder.show()
        builder.findViewById<TextView>(CommonR.id.sure).performClick()
        assertInstalls(main)
    }

    /** UpdateDialog: a download whose md5 differs from the given one is deleted and not installed. */
    @Test
    fun updateDialogDropsPackageWithOtherMd5() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val builder = UpdateDialog.Builder(main).setUrl(server.base + "files/p1.png").setMd5("0".repeat(32))
        builder.show()
        builder.findViewById<TextView>(CommonR.id.sure).performClick()
        // A rejected download starts nothing to wait on, so waitFor only lets 1.5 s pass before
        // the file and the intent are checked.
        val settled = System.currentTimeMillis() + 1500
        MakeServer.waitFor { System.currentTimeMillis() > settled }
        assertFalse(apk(main).exists())
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    /** UpdateVersion: the forced update has no cancel; "立即更新" downloads and installs. */
    @Test
    fun forcedUpdateVersionDownloadsAndInstalls() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UpdateVersion(main, 0, "2.0", "", server.base + "files/p1.png", 2, true).show()
        // The dialog is taken as the latest one Robolectric recorded, rather than from the
        // UpdateVersion object.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(android.view.View.GONE, dialog.findViewById<TextView>(CommonR.id.cancel).visibility)
        dialog.findViewById<TextView>(CommonR.id.sure).performClick()
        assertInstalls(main)
    }
}
