/*
 * Robolectric tests of the make tab's template grid and the template manager, run against the stub
 * server that MakeServer starts. Each test seeds templates over HTTP, opens the main screen
 * through MakeServer.openTab, and then checks the outcome in two places: the adapters' data and
 * the server's own list from templates(). Robolectric records started activities instead of
 * launching them, so openManager takes the recorded intent and builds the manager screen by hand.
 * Server answers arrive on other threads, which is why every check runs inside MakeServer.waitFor.
 */
package com.dalvano.nest_tree.module_make

import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.module_make.act.MakeManagerAct
import com.dalvano.nest_tree.module_make.ad.MakeAdapter
import com.dalvano.nest_tree.module_make.ad.MakeManagerAdapter
import com.dalvano.nest_tree.module_make.fg.MakeFragment
import com.dalvano.nest_tree.moudle_main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MakeTabTest {
    private lateinit var srv: MakeServer

    @Before
    fun setUp() {
        // A fresh server per test; login is not done here, so each test calls srv.login() before
        // it seeds anything.
        srv = MakeServer()
    }

    @After
    fun tearDown() = srv.stop()

    /** The main screen's make tab shows the "+" cell and then the user's templates. */
    @Test
    fun makeTabListsTheUsersTemplates() {
        srv.login()
        // addTemplate returns the server's id for the new template; these ids are checked against
        // the grid's entries below.
        val first = srv.addTemplate(srv.base + "files/p1.png")
        val second = srv.addTemplate(srv.base + "files/p2.png")
        val (_, tab) = MakeServer.openTab(R.id.nav_make, MakeFragment::class.java)
        val adapter = tab.binding!!.rvMake.adapter as MakeAdapter
        // Three entries are expected: the "+" cell at position 0 plus the two seeded templates.
        MakeServer.waitFor { adapter.data.size == 3 }
        // The "+" cell is held in the adapter as a null entry.
        assertNull(adapter.data[0])
        // Compared as sets, so the order of the two templates is not part of the check.
        assertEquals(setOf(first, second), adapter.data.drop(1).map { it!!.id }.toSet())
    }

    /** Opened from the make tab: select all and "完成" delete the templates; back on the tab, only "+" is left. */
    @Test
    fun managerDeletesSelectedTemplates() {
        srv.login()
        srv.addTemplate(srv.base + "files/p1.png")
        srv.addTemplate(srv.base + "files/p2.png")
        val (main, tab) = MakeServer.openTab(R.id.nav_make, MakeFragment::class.java)
        val grid = tab.binding!!.rvMake.adapter as MakeAdapter
        MakeServer.waitFor { grid.data.size == 3 }

        val act = openManager(tab)
        // The main screen is paused and stopped while the manager covers it, as on a device, so
        // the restart and resume below take it through the same lifecycle.
        main.pause().stop()
        val adapter = act.binding!!.rvMakeList.adapter as MakeManagerAdapter
        // The manager's list has no "+" cell, so it holds just the two templates.
        MakeServer.waitFor { adapter.data.size == 2 }
        act.binding!!.cbSelect.performClick()
        act.binding!!.tvComplete.performClick()
        // The test waits both for the server to hold no templates and for the manager to close
        // itself.
        MakeServer.waitFor { srv.templates().isEmpty() && act.isFinishing }

        main.restart().resume()
        // After resume the grid is expected to have reloaded, leaving only the null "+" cell.
        MakeServer.waitFor { grid.data.size == 1 }
        assertNull(grid.data[0])
    }

    /** Not logged in: "完成" only asks to log in and deletes nothing. */
    @Test
    fun managerWithoutLoginDeletesNothing() {
        srv.login()
        srv.addTemplate(srv.base + "files/p1.png")
        val (_, tab) = MakeServer.openTab(R.id.nav_make, MakeFragment::class.java)
        // The stored login is removed only after the tab has opened, so the manager is reached
        // while the app no longer holds a login.
        KVUtils.getInstance().removeKey("slipcase_login_info")
        val act = openManager(tab)
        act.binding!!.tvComplete.performClick()
        MakeServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("亲，您还没有登录", ShadowToast.getTextOfLatestToast())
        // The server still lists the one seeded template, so nothing was deleted.
        assertEquals(1, srv.templates().size)
    }

    /** The tab's title-bar right button opens the template manager. */
    private fun openManager(tab: MakeFragment): MakeManagerAct {
        tab.titleBar!!.getChildAt(2).performClick()
        // nextStartedActivity pops the intent that the tap recorded.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MakeManagerAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MakeManagerAct::class.java, intent).setup().get()
    }
}
