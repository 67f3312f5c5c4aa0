/*
 * Exercises the mine tab and the screens reached from it under Robolectric against a local
 * MakeServer: pack details, cover chooser, material picker, settings and about. setUp does not log
 * in. Each test calls srv.login itself, switching to a second account first when it needs a pack
 * owned by someone else; the about test runs with no login. Helpers post straight to the server to
 * seed packs and read back ids. openPack holds a test until the details screen's two info loads
 * have been answered. Assertions compare adapter contents with the server's lists and check
 * started intents through Robolectric shadows.
 */
package com.dalvano.nest_tree.module_mine

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.module_mine.act.AboutAct
import com.dalvano.nest_tree.module_mine.act.ChooseMapPackModeAct
import com.dalvano.nest_tree.module_mine.act.EditorMapPackInfoAct
import com.dalvano.nest_tree.module_mine.act.SourcePictureAct
import com.dalvano.nest_tree.module_mine.adpter.SourcePictureAdapter
import com.dalvano.nest_tree.module_mine.dialog.ChooseMapPackModeDialog
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.dalvano.nest_tree.module_mine.act.MapPackDetailsAct
import com.dalvano.nest_tree.module_mine.act.SettingActivity
import com.dalvano.nest_tree.module_mine.adpter.CollectImgListFragment
import com.dalvano.nest_tree.module_mine.adpter.CreateImgListFragment
import com.dalvano.nest_tree.module_mine.adpter.MapPackListAdapter
import com.dalvano.nest_tree.module_mine.adpter.MineImgListAdapter
import com.dalvano.nest_tree.module_mine.dialog.MapPackSetDialog
import com.dalvano.nest_tree.module_mine.fg.MineFragment
import com.dalvano.nest_tree.moudle_main.MainActivity
import com.dalvano.nest_tree.moudle_main.R as MainR
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var srv: MakeServer

    @Before
    fun setUp() {
        srv = MakeServer()
        //设置页经 utilcode（它留着最先见到的 Application）读取 Wi-Fi 地址
        val wifi = Utils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // An empty DhcpInfo is enough here; no test checks the address itself.
        shadowOf(wifi).setDhcpInfo(DhcpInfo())
    }

    @After
    fun tearDown() = srv.stop()

    /**
     * Creates a pack as the current login and returns its id. The type defaults to "1"; no test
     * here passes another type.
     */
    private fun createPack(title: String, type: String = "1"): Int =
        srv.post("/api/add/img/package", "accesstoken" to srv.token, "title" to title, "type" to type)
            .getAsJsonObject("data").get("id").asInt

    /** Puts two images of the material library into the pack. */
    private fun fillPack(id: Int) {
        // Takes the ids of the first two materials on page 1 and joins them with commas, for
        // example "5,9", the form recommend_ids is sent in. If the library holds fewer than two
        // materials, fewer are added.
        val ids = srv.post("/api/material/list", "accesstoken" to srv.token, "page" to "1", "page_size" to "20")
            .getAsJsonObject("data").getAsJsonArray("data").take(2).joinToString(",") { it.asJsonObject.get("id").asString }
        srv.post("/api/img/package/material/add", "accesstoken" to srv.token, "id" to id.toString(), "recommend_ids" to ids)
    }

    /**
     * Ids of the current user's own packs, page 1 only (up to 20), in server order.
     */
    private fun myPackIds(): List<Int> =
        srv.post("/api/img/package/list", "accesstoken" to srv.token, "page" to "1", "page_size" to "20")
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("id").asInt }

    /**
     * Ids of the packs the current user collected, page 1 only, in server order.
     */
    private fun collectedPackIds(): List<Int> =
        srv.post("/api/package/collection/list", "accesstoken" to srv.token, "page" to "1", "page_size" to "20")
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("id").asInt }

    /** The pack's "pageage" (or "img" page) as the pack page loads it. */
    private fun packInfo(id: Int, part: String = "pageage"): JsonObject =
        srv.post("/api/home/recommend/info", "accesstoken" to srv.token, "id" to id.toString(), "page" to "1", "page_size" to "20")
            .getAsJsonObject("data").getAsJsonObject(part)

    private fun openPack(id: Int): MapPackDetailsAct {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapPackDetailsAct::class.java)
            .putExtra("map_pack_id", id)
        // Counts the recorded requests to the info endpoint by their request line. The trailing
        // space keeps a longer path with the same prefix from being counted.
        val loads = { srv.server.requests().count { it.startsWith("POST /api/home/recommend/info ") } }
        // Counted before the screen starts, so loads made earlier in the test cannot satisfy the
        // wait.
        val before = loads()
        val act = Robolectric.buildActivity(MapPackDetailsAct::class.java, intent).setup().get()
        //onCreate 和 onResume 各加载一次，等两次回答都到了再点
        MakeServer.waitFor { loads() >= before + 2 }
        // waitFor with a clock condition adds a 300 ms pause after the second answer has arrived.
        val settled = System.currentTimeMillis() + 300
        MakeServer.waitFor { System.currentTimeMillis() > settled }
        return act
    }

    /** The mine tab (built through its route) shows the user's name, their packs and the packs they collected. */
    @Test
    fun mineTabShowsUserAndTheirPacks() {
        // The second account owns the pack that the main account then collects.
        srv.login("13800000002")
        val othersPack = createPack("别人的图包")
        srv.login()
        srv.post("/api/package/collection/add", "accesstoken" to srv.token, "id" to othersPack.toString())
        createPack("猫猫")
        createPack("狗狗")

        // openTab returns the main screen's controller and the tab's fragment; the controller is
        // why main.get() is used below.
        val (main, mine) = MakeServer.openTab(MainR.id.nav_mine, MineFragment::class.java)
        val created = mine.childFragmentManager.fragments.filterIsInstance<CreateImgListFragment>().single()
        val collected = mine.childFragmentManager.fragments.filterIsInstance<CollectImgListFragment>().single()
        val createdAdapter = created.binding.recycleView.originAdapter as MineImgListAdapter
        val collectedAdapter = collected.binding.recycleView.originAdapter as MineImgListAdapter
        val mineIds = myPackIds()
        val collectedIds = collectedPackIds()
        // Both adapters must match the server's lists id for id and in order. The expected lists
        // are read once, before the wait starts.
        MakeServer.waitFor { createdAdapter.data.map { it.id } == mineIds && collectedAdapter.data.map { it.id } == collectedIds }

        // The header must show the username stored with the login.
        assertEquals(KVUtils.getInstance().getLoginBean()!!.username, mine.binding.tvCenterTitle.text.toString())
        assertTrue(createdAdapter.data.map { it.title }.containsAll(listOf("猫猫", "狗狗")))
        assertTrue(collectedAdapter.data.any { it.id == othersPack && it.title == "别人的图包" })

        //点一个图包打开图包详情
        createdAdapter.onItemClick(createdAdapter, created.binding.recycleView, 0)
        // The adapter's click starts the details screen from the main activity, so that activity's
        // shadow holds the intent. Its extra must carry the id of row 0.
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(MapPackDetailsAct::class.java.name, started.component!!.className)
        assertEquals(createdAdapter.data[0].id, started.getIntExtra("map_pack_id", 0))
    }

    /** "创建图包": a private pack named in the dialog is created on the server and listed. */
    @Test
    fun createPackFromMineTab() {
        srv.login()
        val (_, fragment) = MakeServer.openTab(MainR.id.nav_mine, MineFragment::class.java)
        val created = fragment.childFragmentManager.fragments.filterIsInstance<CreateImgListFragment>().single()
        val adapter = created.binding.recycleView.originAdapter as MineImgListAdapter

        created.binding.itemCreate.performClick()
        // The create dialog is a plain Dialog, so ShadowDialog's latest dialog is the one just
        // opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input_message).setText("新图包")
        // rbClose picks the private option, which the server stores as type 2, as checked below.
        dialog.findViewById<RadioButton>(R.id.rbClose).performClick()
        dialog.findViewById<TextView>(R.id.tvComplete).performClick()

        MakeServer.waitFor { adapter.data.any { it.title == "新图包" } }
        assertEquals(2, adapter.data.first { it.title == "新图包" }.type)
        // Besides the new pack appearing, the adapter must hold exactly the server's packs in the
        // server's order.
        assertTrue(adapter.data.map { it.id } == myPackIds())
    }

    /** On the main screen's mine tab: a pull reloads the pack lists, and so does the next pull. */
    @Test
    fun secondPullRefreshesAgain() {
        srv.login()
        createPack("猫猫")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the pager holds its three tab pages before switching tabs.
        MakeServer.waitFor { main.binding.navPager.adapter?.itemCount == 3 }
        Thread.sleep(600) // the tab guard ignores a second tap within 500 ms
        main.binding.bvMainNavigation.selectedItemId = R.id.nav_mine
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val created = mine.childFragmentManager.fragments.filterIsInstance<CreateImgListFragment>().single()
        val adapter = created.binding.recycleView.originAdapter as MineImgListAdapter
        MakeServer.waitFor { adapter.data.any { it.title == "猫猫" } }

        // Each round adds a pack on the server and then pulls. The second round shows that a
        // second pull still reloads.
        for (title in listOf("狗狗", "兔兔")) {
            createPack(title)
            mine.binding.smartRefreshLayout.autoRefresh()
            MakeServer.waitFor {
                // Advances the main looper 50 ms on each poll, so the refresh layout's delayed
                // work can run and its state can return to None.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // Both conditions must hold: the new title is listed and the layout is idle again.
                // Only then can the next autoRefresh start a fresh pull.
                adapter.data.any { it.title == title } && mine.binding.smartRefreshLayout.state == RefreshState.None
            }
        }
    }

    /** The owner sees the "+" cell and the pack's images, then deletes the pack through the "more" menu. */
    @Test
    fun ownerSeesImagesAndDeletesPack() {
        srv.login()
        val pack = createPack("猫猫")
        fillPack(pack)
        val act = openPack(pack)
        val adapter = act.binding.rvMapPackList.adapter as MapPackListAdapter
        // Three entries: the owner's "+" cell, kept as null at index 0, and the two images that
        // fillPack added.
        MakeServer.waitFor { adapter.data.size == 3 }
        assertNull(adapter.data[0])
        assertEquals("猫猫", act.binding.tvMapPackTitle.text.toString())

        //点图片打开大图预览
        adapter.onItemClick(adapter, act.binding.rvMapPackList, 1)
        val preview = shadowOf(act).nextStartedActivity
        assertEquals(PreviewPictureAct::class.java.name, preview.component!!.className)
        assertEquals(2, preview.getParcelableArrayListExtra<ImgItem?>("preview_list")!!.filterNotNull().size)

        // Child 2 of the title bar is the right-side view, which opens MapPackSetDialog.
        act.binding.titleBar.getChildAt(2).performClick()
        // Idling lets the dialog fragment's transaction run, so the fragment manager can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val setDialog = act.supportFragmentManager.fragments.filterIsInstance<MapPackSetDialog>().single()
        setDialog.requireView().findViewById<TextView>(R.id.tvDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // tvDelete opens a confirm dialog, and its confirm button sends the delete; the details
        // screen then finishes.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ui_confirm).performClick()

        MakeServer.waitFor { act.isFinishing }
        assertTrue(pack !in myPackIds())
    }

    /** The owner's cover tap opens the cover chooser with the pack (route, bundle, injected extra). */
    @Test
    fun coverTapOpensCoverChooserWithPack() {
        srv.login()
        val pack = createPack("猫猫")
        val act = openPack(pack)
        MakeServer.waitFor { act.binding.tvMapPackTitle.text.toString() == "猫猫" }
        // The owner's cover tap starts ChooseMapPackModeAct. The recorded intent is replayed below
        // to build the real chooser.
        act.binding.ivMapPackCover.performClick()
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(ChooseMapPackModeAct::class.java.name, intent.component!!.className)
        // Building the chooser from the started intent keeps its extras, which is how the pack
        // name reaches it.
        val chooser = Robolectric.buildActivity(ChooseMapPackModeAct::class.java, intent).setup().get()
        assertEquals("猫猫", chooser.binding.tvMapPackName.text.toString())

        //"素材"：素材库里点一张作封面，选封面的页面关掉，图包页还在
        val oldCover = packInfo(pack).get("cover").asString
        chooser.binding.tvSource.performClick()
        // The chooser finishes at once when "素材" is picked, before the material picker is built.
        assertTrue(chooser.isFinishing)
        val source = Robolectric.buildActivity(SourcePictureAct::class.java, shadowOf(chooser).nextStartedActivity).setup().get()
        val sources = source.binding.rvSource.adapter as SourcePictureAdapter
        MakeServer.waitFor { sources.data.isNotEmpty() }
        // Picking item 0 makes it the cover. Once the picker finishes, the cover read back from
        // the server must differ from the old one.
        sources.onItemClick(sources, source.binding.rvSource, 0)
        MakeServer.waitFor { source.isFinishing }
        assertNotEquals(oldCover, packInfo(pack).get("cover").asString)
        assertFalse(act.isFinishing)
    }

    /** The pack editor's cover row opens the cover chooser with its album and material options. */
    @Test
    fun editorCoverRowOffersAlbumAndMaterial() {
        // This test opens the pack editor from the set dialog and follows its cover row into the
        // chooser.
        srv.login()
        val act = openPack(createPack("猫猫"))
        MakeServer.waitFor { act.binding.tvMapPackTitle.text.toString() == "猫猫" }
        act.binding.titleBar.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val setDialog = act.supportFragmentManager.fragments.filterIsInstance<MapPackSetDialog>().single()
        setDialog.requireView().findViewById<TextView>(R.id.tvEdit).performClick()
        // tvEdit starts EditorMapPackInfoAct from the details screen, so that screen's shadow
        // holds the intent.
        val editor = Robolectric.buildActivity(EditorMapPackInfoAct::class.java, shadowOf(act).nextStartedActivity).setup().get()

        editor.binding.cmMapPackCover.performClick()
        val chooser = Robolectric.buildActivity(ChooseMapPackModeAct::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // A visible flChooseMode means the album and material options are offered.
        assertEquals(View.VISIBLE, chooser.binding.flChooseMode.visibility)

        //标题栏右侧的"关闭"带着退场动画关掉选封面的页面
        chooser.titleBar.getChildAt(2).performClick()
        assertTrue(chooser.isFinishing)
        // Robolectric records the exit animation passed to overridePendingTransition, which is
        // read back here.
        assertEquals(R.anim.dialog_bottom_popup_out, shadowOf(chooser).pendingTransitionExitAnimationResourceId)
    }

    /** The owner's "+" cell, "相册": two pictures picked in the album are added to the pack once each. */
    @Test
    fun albumAddsEachPickedPictureOnce() {
        srv.login()
        val pack = createPack("猫猫")
        val act = openPack(pack)
        val adapter = act.binding.rvMapPackList.adapter as MapPackListAdapter
        // A new, empty pack shows only the "+" cell.
        MakeServer.waitFor { adapter.data.size == 1 }
        // Row 0, the "+" cell, opens ChooseMapPackModeDialog.
        adapter.onItemClick(adapter, act.binding.rvMapPackList, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val modeDialog = act.supportFragmentManager.fragments.filterIsInstance<ChooseMapPackModeDialog>().single()
        modeDialog.requireView().findViewById<TextView>(R.id.tvAlbum).performClick()

        // Writes two 8 by 8 PNG files into the cache, so the picked media point at real files.
        val picked = (1..2).map { i ->
            val file = File(act.cacheDir, "picked$i.png")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }
        }
        // Answers the album request with RESULT_OK and both files. PictureSelector.putIntentResult
        // packs them in the form the screen reads.
        shadowOf(act).receiveResult(shadowOf(act).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked))
        // Waits until at least two images are stored, then 500 ms more. A late duplicate upload
        // would then push the total above 2 before it is checked.
        MakeServer.waitFor { packInfo(pack, "img").get("total").asInt >= 2 }
        val settled = System.currentTimeMillis() + 500 //没修好时第二次上传还在路上
        MakeServer.waitFor { System.currentTimeMillis() > settled }
        // Exactly two images: each picked picture is uploaded once.
        assertEquals(2, packInfo(pack, "img").get("total").asInt)
    }

    /** Another user's pack: no "+" cell, and "收藏" collects it on the server. */
    @Test
    fun otherUserCollectsPack() {
        // The second account creates and fills the pack before the main account opens it.
        srv.login("13800000002")
        val pack = createPack("别人的图包")
        fillPack(pack)
        srv.login()
        val act = openPack(pack)
        val adapter = act.binding.rvMapPackList.adapter as MapPackListAdapter
        // Two rows with a non-null first row: a visitor gets only the images and no "+" cell.
        MakeServer.waitFor { adapter.data.size == 2 }
        assertNotNull(adapter.data[0])

        act.binding.tvCollect.performClick()
        // The toast text shows that the collect answer has arrived.
        MakeServer.waitFor { ShadowToast.getTextOfLatestToast() == "已收藏" }
        assertTrue(pack in collectedPackIds())

        //再点一次取消收藏
        act.binding.tvCollect.performClick()
        // The second tap toggles the collection off on the server.
        MakeServer.waitFor { pack !in collectedPackIds() }
    }

    /** A finger tap on the mine tab's 设置 opens the settings. */
    @Test
    fun fingerTapOnSettingOpensSettings() {
        srv.login()
        val (main, mine) = MakeServer.openTab(MainR.id.nav_mine, MineFragment::class.java)
        // The tap goes through fingerTap rather than performClick. The settings intent must then
        // be the next one started from the main screen.
        MakeServer.fingerTap(main.get(), mine.binding.ivSetting)
        assertEquals(SettingActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    /** "退出登录" and its confirm forget the stored login. */
    @Test
    fun settingsLogOutForgetsLogin() {
        srv.login()
        val act = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        act.binding.tvLoginOut.performClick()
        // The confirm dialog is a plain Dialog, and its confirm button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ui_confirm).performClick()
        // Runs posted work before checking that the stored login is gone and the screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(KVUtils.getInstance().getLoginBean())
        assertTrue(act.isFinishing)
    }

    /** "关于": the row opens the about screen, which shows its title and the app's version. */
    @Test
    fun settingsAboutShowsTheVersion() {
        // No login is needed: the about row works without one.
        val act = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        act.binding.itemMeunAboutAp.performClick()
        // Builds the about screen from the intent that the settings screen started.
        val about = Robolectric.buildActivity(AboutAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        assertEquals("关于", about.titleBar.title.toString())
        // The whole label, prefix included, must match.
        assertEquals("当前最新版本：V22.06.14", about.binding.tvCurrentVersionName.text.toString())
    }

    /** "注销": the account is cancelled on the server, so the old token no longer works, and the login is gone. */
    @Test
    fun settingsCancelAccountRevokesToken() {
        srv.login()
        val act = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        act.binding.itemMenuCancellation.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ui_confirm).performClick()
        // The local login being cleared shows that the cancel answer has arrived.
        MakeServer.waitFor { KVUtils.getInstance().getLoginBean() == null }
        // srv.token still holds the old token, and any code other than 200 counts as a refusal.
        assertNotEquals(200, srv.post("/api/img/package/list", "accesstoken" to srv.token, "page" to "1").get("code").asInt)
    }
}
