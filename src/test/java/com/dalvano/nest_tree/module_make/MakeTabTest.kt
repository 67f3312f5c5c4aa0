package com.dalvano.nest_tree.module_make

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.chart.ItemTemplateEntity
import com.dalvano.nest_tree.module_make.act.MakeManagerAct
import com.dalvano.nest_tree.module_make.ad.MakeAdapter
import com.dalvano.nest_tree.module_make.ad.MakeManagerAdapter
import com.dalvano.nest_tree.module_make.fg.MakeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MakeTabTest {
    private lateinit var srv: MakeServer

    @Before
    fun setUp() {
        srv = MakeServer()
    }

    @After
    fun tearDown() {
        KVUtils.getInstance().removeKey("slipcase_login_info")
        srv.stop()
    }

    /** J8: the make tab (built through its route) shows the "+" cell and then the user's templates. */
    @Test
    fun makeTabListsTheUsersTemplates() {
        srv.login()
        val first = srv.addTemplate(srv.base + "files/p1.png")
        val second = srv.addTemplate(srv.base + "files/p2.png")
        val host = Robolectric.buildActivity(MakeHostAct::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/make/MakeFragment").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(MakeHostAct.CONTAINER, fragment).commitNow()
        val adapter = (fragment as MakeFragment).binding!!.rvMake.adapter as MakeAdapter
        MakeServer.waitFor { adapter.data.size == 3 }
        assertNull(adapter.data[0])
        assertEquals(setOf(first, second), adapter.data.drop(1).map { it!!.id }.toSet())
    }

    /** J8b: select all and "完成" deletes the templates on the server. */
    @Test
    fun managerDeletesSelectedTemplates() {
        srv.login()
        srv.addTemplate(srv.base + "files/p1.png")
        srv.addTemplate(srv.base + "files/p2.png")
        val act = Robolectric.buildActivity(MakeManagerAct::class.java).setup().get()
        val adapter = act.binding!!.rvMakeList.adapter as MakeManagerAdapter
        MakeServer.waitFor { adapter.data.size == 2 }
        act.binding!!.cbSelect.performClick()
        act.binding!!.tvComplete.performClick()
        MakeServer.waitFor { srv.templates().isEmpty() }
    }

    /** Not logged in: "完成" only asks to log in and deletes nothing. */
    @Test
    fun managerWithoutLoginDeletesNothing() {
        srv.login()
        srv.addTemplate(srv.base + "files/p1.png")
        KVUtils.getInstance().removeKey("slipcase_login_info")
        val act = Robolectric.buildActivity(MakeManagerAct::class.java).setup().get()
        act.binding!!.tvComplete.performClick()
        MakeServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("亲，您还没有登录", ShadowToast.getTextOfLatestToast())
        assertEquals(1, srv.templates().size)
    }
}
