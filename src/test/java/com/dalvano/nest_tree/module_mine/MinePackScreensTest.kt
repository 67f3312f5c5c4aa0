/*
 * Drives the mine module's pack screens under Robolectric against a local MakeServer. Each test
 * seeds data through HTTP posts, starts one activity straight from an explicit intent, and waits
 * until that screen's adapter holds what the server lists. It then taps rows or buttons and checks
 * the server's state afterwards. setUp creates the server and logs in before every test, so
 * srv.token is set for each helper post, and tearDown stops it. layOut and tapRow force a measure
 * and layout pass so RecyclerView rows exist before a view holder is looked up.
 */
package com.dalvano.nest_tree.module_mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.module_mine.act.AddMapPackTagAct
import com.dalvano.nest_tree.module_mine.act.CollectMapPackListAct
import com.dalvano.nest_tree.module_mine.act.CommonChooseMapPackAct
import com.dalvano.nest_tree.module_mine.act.MapPackManagersAct
import com.dalvano.nest_tree.module_mine.adpter.CollectListAdapter
import com.dalvano.nest_tree.module_mine.adpter.CreateImgListFragment
import com.dalvano.nest_tree.module_mine.adpter.HotTagsAdapter
import com.dalvano.nest_tree.module_mine.adpter.ManagerMapPackAdapter
import com.dalvano.nest_tree.module_mine.adpter.MineImgListAdapter
import com.dalvano.nest_tree.module_mine.adpter.SelectTagAdapter
import com.dalvano.nest_tree.module_mine.dialog.InputTextDialogFragment
import com.google.gson.Gson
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

/** The pack screens of the mine module that the app's own screens don't open: each opens by its intent. */
@RunWith(RobolectricTestRunner::class)
class MinePackScreensTest {
    /**
     * A new server object for each test; tearDown stops it after each one.
     */
    private lateinit var srv: MakeServer

    @Before
    fun setUp() {
        srv = MakeServer()
        // Logging in first means srv.token holds a token for every post below that sends it.
        srv.login()
    }

    @After
    fun tearDown() = srv.stop()

    /**
     * Creates a pack of type "1" as the logged-in user and returns the id from the answer's data
     * object. An answer without data.id throws instead of giving a default.
     */
    private fun createPack(title: String): Int =
        srv.post("/api/add/img/package", "accesstoken" to srv.token, "title" to title, "type" to "1")
            .getAsJsonObject("data").get("id").asInt

    /**
     * Asks only for page 1 with page_size 20 and returns the ids in server order. Tests compare
     * adapters against this order, so a screen that sorts differently fails, and entries past that
     * page are not seen.
     */
    private fun ids(path: String): List<Int> =
        srv.post(path, "accesstoken" to srv.token, "page" to "1", "page_size" to "20")
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("id").asInt }

    /**
     * An explicit intent on the Robolectric application, so each screen opens directly without
     * going through the app's navigation.
     */
    private fun intent(cls: Class<*>): Intent = Intent(RuntimeEnvironment.getApplication(), cls)

    /** Lays the list out, which binds its rows. */
    private fun layOut(list: RecyclerView) {
        // Runs queued main-looper work first, so adapter updates already posted land before the
        // list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 by 1920 measure and layout makes the list create and bind view holders for
        // the rows that fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        layOut(list)
        // The !! fails the test if the row at position was not laid out, for example when it falls
        // below the 1920-pixel height.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Tags of my pack: hot tags (the labels) and the pack's tags load; a hot and a typed tag are saved to the pack. */
    @Test
    fun addTagsToMyPack() {
        val pack = createPack("猫猫")
        // The pack's info answer carries a "pageage" object. It is turned into a Pageage and
        // passed as the "map_pack_info" extra, the form this screen reads.
        val pageage = srv.post("/api/home/recommend/info", "accesstoken" to srv.token, "id" to "$pack", "page" to "1")
            .getAsJsonObject("data").get("pageage")
        val act = Robolectric.buildActivity(AddMapPackTagAct::class.java,
            intent(AddMapPackTagAct::class.java).putExtra("map_pack_info", Gson().fromJson(pageage, Pageage::class.java))).setup().get()
        val hot = act.binding.recyclerHotTag.adapter as HotTagsAdapter
        val selected = act.binding.recyclerSelect.adapter as SelectTagAdapter
        // The label list is posted without a token; its names, in order, are what the hot-tag
        // adapter must show.
        val labels = srv.post("/api/label/info/list").getAsJsonArray("data").map { it.asJsonObject.get("name").asString }
        // Waits for both lists to load. Before any tag is added, the selected list holds a single
        // entry, and the next assert shows that entry is null.
        MakeServer.waitFor { hot.data.size == labels.size && selected.data.size == 1 }
        assertEquals(labels, hot.data.map { it.name })
        assertNull(selected.data[0])

        tapRow(act.binding.recyclerHotTag, 0)
        // Row 1 of the selected list is tapped after a hot tag was picked, and that tap must open
        // exactly one InputTextDialogFragment, which single() checks.
        tapRow(act.binding.recyclerSelect, 1)
        val input = act.supportFragmentManager.fragments.filterIsInstance<InputTextDialogFragment>().single()
        input.requireView().findViewById<EditText>(R.id.et_input).setText("可爱")
        input.requireView().findViewById<View>(R.id.btnComplete).performClick()
        // The right title-bar click sends the tags; the test then waits for the screen to finish.
        act.onRightClick(act.titleBar)

        MakeServer.waitFor { act.isFinishing }
        val saved = srv.post("/api/img/package/tag/list", "accesstoken" to srv.token, "id" to "$pack")
            .getAsJsonArray("data")[0].asJsonObject.get("name").asString
        // The server keeps the tags as one comma-joined name with the typed tag first, so the
        // expected value is "可爱," followed by labels[0].
        assertEquals("可爱," + labels[0], saved)
    }

    /** My collection: the collected pictures are listed, and a refresh lists one collected since. */
    @Test
    fun collectionListShowsCollectedPictures() {
        // Collects the first two materials with type "1". The screen must then list exactly the
        // ids the collect list reports, in the same order.
        val pics = ids("/api/material/list").take(2)
        srv.post("/api/user/img/collect/add", "accesstoken" to srv.token, "ids" to pics.joinToString(","), "type" to "1")
        val act = Robolectric.buildActivity(CollectMapPackListAct::class.java, intent(CollectMapPackListAct::class.java)).setup().get()
        val adapter = act.binding.commonRecy.adapter as CollectListAdapter
        MakeServer.waitFor { adapter.data.size == 2 }
        assertEquals(ids("/api/user/img/collect"), adapter.data.map { it.id })

        // A third material is collected after the screen has loaded, so onRefresh must raise the
        // count from 2 to 3. The material list needs at least three entries, or the index throws.
        srv.post("/api/user/img/collect/add", "accesstoken" to srv.token, "ids" to ids("/api/material/list")[2].toString(), "type" to "1")
        act.onRefresh()
        MakeServer.waitFor { adapter.data.size == 3 }
        assertEquals(ids("/api/user/img/collect"), adapter.data.map { it.id })
    }

    /** Choosing among my packs (type 0): only my packs' list shows, and it holds them. */
    @Test
    fun chooseAmongMyPacks() {
        createPack("猫猫")
        val act = Robolectric.buildActivity(CommonChooseMapPackAct::class.java,
            intent(CommonChooseMapPackAct::class.java).putExtra("type", 0)).setup().get()
        // Type 0 picks the own-packs variant: its title, a visible fgMine and a gone fgCollect.
        assertEquals("我的图包", act.titleBar.title.toString())
        assertEquals(View.VISIBLE, act.binding.fgMine.visibility)
        assertEquals(View.GONE, act.binding.fgCollect.visibility)
        val mine = act.supportFragmentManager.findFragmentById(R.id.fgMine) as CreateImgListFragment
        val adapter = mine.binding.recycleView.originAdapter as MineImgListAdapter
        // Each poll asks the server again and compares ids in order.
        MakeServer.waitFor { adapter.data.map { it.id } == ids("/api/img/package/list") }
    }

    /**
     * Managing my packs (type 0): the ticked pack stays ticked when its row is bound again, is deleted on the server
     * and the list reloads with no row ticked.
     */
    @Test
    fun deleteTickedOwnPack() {
        createPack("猫猫")
        val gone = createPack("狗狗")
        // The server's order of my packs; the row to tick is found by its index in this list.
        val mine = ids("/api/img/package/list")
        val act = Robolectric.buildActivity(MapPackManagersAct::class.java,
            intent(MapPackManagersAct::class.java).putExtra("type", 0)).setup().get()
        val adapter = act.binding.recyclerMapPack.adapter as ManagerMapPackAdapter
        MakeServer.waitFor { adapter.data.map { it.id } == mine }

        tapRow(act.binding.recyclerMapPack, mine.indexOf(gone))
        // Makes every row bind again before the delete. If the tick were lost on rebind, gone
        // would not be deleted and the wait below would not be met.
        adapter.notifyDataSetChanged()
        layOut(act.binding.recyclerMapPack)
        act.binding.btnDelete.performClick()
        // mine - gone drops the element equal to gone and keeps the rest in order.
        MakeServer.waitFor { adapter.data.map { it.id } == mine - gone }
        assertEquals(mine - gone, ids("/api/img/package/list"))
        // Binds the reloaded rows before checking that no id is selected.
        layOut(act.binding.recyclerMapPack)
        // emptyList<String>() equals any empty list, so the element type named here does not
        // matter.
        assertEquals(emptyList<String>(), adapter.collectSelectedIds())
    }

    /** Managing collected packs: "全选" then delete uncollects them all, by their collection ids. */
    @Test
    fun uncollectAllCollectedPacks() {
        // A second account creates the packs so the main account can collect them; login() with no
        // argument switches back.
        srv.login("13800000002")
        val packs = listOf(createPack("别人的图包"), createPack("又一个"))
        srv.login()
        packs.forEach { srv.post("/api/package/collection/add", "accesstoken" to srv.token, "id" to "$it") }
        val act = Robolectric.buildActivity(MapPackManagersAct::class.java,
            intent(MapPackManagersAct::class.java).putExtra("type", 1)).setup().get()
        val adapter = act.binding.recyclerMapPack.adapter as ManagerMapPackAdapter
        MakeServer.waitFor { adapter.data.size == 2 }

        // On this screen the left title-bar click is "全选".
        act.onLeftClick(act.titleBar)
        layOut(act.binding.recyclerMapPack)
        act.binding.btnDelete.performClick()
        // The empty-state view becoming visible shows that the reloaded list has no rows left.
        MakeServer.waitFor { act.binding.flNoData.visibility == View.VISIBLE }
        assertEquals(emptyList<Int>(), ids("/api/package/collection/list"))
    }
}
