/*
 * Drives MainActivity under Robolectric against a local MakeServer. It checks that, while logged
 * out, the make tab starts LoginActivity and leaves the pager on page 0, and that after
 * server.login() make and mine turn the pager to pages 1 and 2.
 */
package com.dalvano.nest_tree.moudle_main

import com.dalvano.login.act.LoginActivity
import com.dalvano.nest_tree.module_make.MakeServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's tabs; make and mine ask for a login first. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = MakeServer()

    @After
    fun stop() = server.stop()

    @Test
    fun makeAndMineTabsNeedLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = main.binding
        // Waits until the pager's adapter reports three pages, so the tab checks do not run
        // against an unfilled pager.
        MakeServer.waitFor { binding.navPager.adapter?.itemCount == 3 }
        assertEquals(0, binding.navPager.currentItem)

        Thread.sleep(600) // the guard ignores a second tap within 500 ms
        binding.bvMainNavigation.selectedItemId = R.id.nav_make
        MakeServer.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(0, binding.navPager.currentItem)

        server.login()
        binding.bvMainNavigation.selectedItemId = R.id.nav_make
        // Asserted at once, with no waitFor: once logged in, selecting the tab must turn the pager
        // within the same call.
        assertEquals(1, binding.navPager.currentItem)
        binding.bvMainNavigation.selectedItemId = R.id.nav_mine
        assertEquals(2, binding.navPager.currentItem)
    }
}
