/*
 * Tests of the liked-pictures screen, its picture viewer, the add-to-pack dialog and the likes
 * managers against the MakeServer stub, with a fresh server and login per test. Likes and packs
 * are seeded by direct HTTP posts. openLikes reaches the screen the way a user does, from the main
 * screen's route through the mine tab, building each recorded intent by hand. Outcomes are checked
 * on the server through page() and likedIds() as well as in the views, each inside waitFor,
 * because the app's calls answer on other threads.
 */
package com.dalvano.nest_tree.module_mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.module_make.act.CompilerAct
import com.dalvano.nest_tree.common.dialog.AddPackDialog
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.module_make.MakeServer.Companion.waitFor
import com.dalvano.nest_tree.module_mine.act.CollectMapPackManagerAct
import com.dalvano.nest_tree.module_mine.act.MineLikeEmoAct
import com.dalvano.nest_tree.module_mine.act.MineLikeEmoManagerAct
import com.dalvano.nest_tree.module_mine.adpter.CollectListAdapter
import com.dalvano.nest_tree.module_mine.adpter.CollectManagerAdapter
import com.dalvano.nest_tree.module_mine.fg.MineFragment
import com.dalvano.nest_tree.moudle_main.MainActivity
import com.dalvano.picture_viewer.GalleryMorePicActivity
import com.dalvano.picture_viewer.GallerySinglePicActivity
import com.dalvano.picture_viewer.PhotoFragment
import com.dalvano.picture_viewer.widget.PhotoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The liked pictures of the mine tab, their viewer's actions, add to pack and the likes manager. */
@RunWith(RobolectricTestRunner::class)
class MineLikeEmoActTest {
    private lateinit var srv: MakeServer
    /**
     * The controller is kept so that managerRemovesSelectedLike can pause and resume the likes
     * screen after the manager closes.
     */
    private lateinit var likes: ActivityController<MineLikeEmoAct>

    @Before
    fun setUp() {
        srv = MakeServer()
        srv.login()
    }

    @After
    fun tearDown() = srv.stop()

    /**
     * Every call asks for page 1 with 20 items, so only the first 20 entries are ever seen; extra
     * params are appended after the paging ones.
     */
    private fun page(path: String, vararg params: Pair<String, String>) =
        srv.post(path, "accesstoken" to srv.token, "page" to "1", "page_size" to "20", *params)
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject }

    /**
     * The ids of the current likes, as the server lists them.
     */
    private fun likedIds(): List<Int> = page("/api/user/img/collect").map { it.get("id").asInt }

    /** Likes two library pictures; returns their ids, newest first as the likes list shows them. */
    private fun likeTwo(): List<Int> {
        // If the library lists fewer than two pictures, take(2) returns fewer ids, and the later
        // waits for two rows time out.
        val ids = page("/api/material/list").take(2).map { it.get("id").asInt }
        // One add request per picture, each with type "1".
        ids.forEach { srv.post("/api/user/img/collect/add", "accesstoken" to srv.token, "ids" to it.toString(), "type" to "1") }
        // After the reversal, liked[0] is the second picture liked, matching the newest-first
        // order.
        return ids.reversed()
    }

    /**
     * This returns null when nothing was started, which is what managerRemovesSelectedLike checks
     * at its end.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The way the app opens the screen: the main screen by its route, the mine tab, "我喜欢的表情". */
    private fun openLikes(count: Int): MineLikeEmoAct {
        NAV.navigate("/chart/main/MainActivity")
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        main.binding.bvMainNavigation.selectedItemId = R.id.nav_mine
        var mine: MineFragment? = null
        // The mine fragment is attached asynchronously, so the test waits until it is resumed
        // before using its binding.
        waitFor { mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isResumed }; mine != null }
        mine!!.binding.itemCollection.performClick()
        val intent = nextStarted()
        assertEquals(MineLikeEmoAct::class.java.name, intent.component!!.className)
        likes = Robolectric.buildActivity(MineLikeEmoAct::class.java, intent).setup()
        val act = likes.get()
        // Waiting for the last row to be bound, not just for the data, keeps later
        // findViewHolderForAdapterPosition calls from returning null.
        waitFor { adapterOf(act).data.size == count && act.binding.rvMapPackList.findViewHolderForAdapterPosition(count - 1) != null }
        return act
    }

    private fun adapterOf(act: MineLikeEmoAct) = act.binding.rvMapPackList.adapter as CollectListAdapter

    /** Taps the grid's picture [position]; returns the viewer's layer. */
    private fun openViewer(act: MineLikeEmoAct, position: Int): View {
        act.binding.rvMapPackList.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.ivRecommendImage).performClick()
        // The viewer opens as a view added on top of the content, not as a new activity, so the
        // last child of content is the topmost layer.
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        return content.getChildAt(content.childCount - 1)
    }

    @Test
    fun likesListViewerUncollectDownloadAndEdit() {
        val liked = likeTwo()
        val act = openLikes(2)
        // The rows' relation_id values must match the liked ids in order.
        assertEquals(liked, adapterOf(act).data.map { it.relation_id })

        val viewer = openViewer(act, 0)
        val collect = viewer.findViewById<TextView>(R.id.tvCollect)
        // Tapping collect on a liked picture removes its like, so only liked[1] should remain on
        // the server.
        collect.performClick()
        waitFor { likedIds() == listOf(liked[1]) }

        viewer.findViewById<View>(R.id.tvDownload).performClick()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Downloading is expected to save through the content resolver, which the shadow records
        // as an insert.
        waitFor { shadowOf(resolver).insertStatements.isNotEmpty() }

        viewer.findViewById<View>(R.id.tvEdit).performClick()
        val edit = nextStarted()
        assertEquals(CompilerAct::class.java.name, edit.component!!.className)
        val composer = Robolectric.buildActivity(CompilerAct::class.java, edit).setup().get()
        // The editor receives the tapped row's image as its template's original_image.
        assertEquals(adapterOf(act).data[0].image, composer.templateData!!.original_image)
    }

    @Test
    fun addToPackPutsPictureOnThePacksPage() {
        val liked = likeTwo()
        // The pack's id is kept so its contents can be queried from the server afterwards.
        val pack = srv.post("/api/add/img/package", "accesstoken" to srv.token, "title" to "猫猫", "type" to "1")
            .getAsJsonObject("data").get("id").asInt
        val act = openLikes(2)
        // Position 1 holds liked[1], the first picture liked.
        val viewer = openViewer(act, 1)
        viewer.findViewById<View>(R.id.tvAddPack).performClick()

        var dialog: AddPackDialog? = null
        // The dialog is a fragment, and the test waits until its view exists before looking inside
        // it.
        waitFor { dialog = act.supportFragmentManager.fragments.filterIsInstance<AddPackDialog>().firstOrNull(); dialog?.view != null }
        val list = dialog!!.requireView().findViewById<RecyclerView>(R.id.recyclerMapPack)
        val likeCount = dialog!!.requireView().findViewById<TextView>(R.id.tvLikeNo)
        //包列表和喜欢的数量是两次请求
        waitFor { list.findViewHolderForAdapterPosition(1) != null && likeCount.text.isNotEmpty() }
        // "2个" is the count of the two likes seeded above.
        assertEquals("2个", likeCount.text.toString())
        // Tapping the dialog list's second row is expected to add the picture to the pack made
        // above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val image = adapterOf(act).data[1].image
        // The server's pack info is polled until one of its images has the picture's image as
        // original_url.
        waitFor {
            srv.post("/api/home/recommend/info", "accesstoken" to srv.token, "id" to pack.toString(), "page" to "1")
                .getAsJsonObject("data").getAsJsonObject("img").getAsJsonArray("data")
                .any { it.asJsonObject.get("original_url").asString == image }
        }
    }

    @Test
    fun managerRemovesSelectedLike() {
        val liked = likeTwo()
        val act = openLikes(2)
        act.binding.ivManagerPack.performClick()
        val manager = Robolectric.buildActivity(CollectMapPackManagerAct::class.java, shadowOf(act).nextStartedActivity).setup().get()
        val list = manager.binding.rvMapPackList
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // Tapping row 1 selects it, and "完成" deletes it, so only liked[0] should remain.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        manager.binding.tvComplete.performClick()
        waitFor { likedIds() == listOf(liked[0]) }

        //全选、删除后回到喜欢页：空页盖住旧的图片，点在原来的图片上什么也不打开
        waitFor { (list.adapter as CollectManagerAdapter).data.size == 1 }
        // Select all, then delete the one remaining like; the manager is expected to finish
        // afterwards.
        manager.binding.cbSelect.performClick()
        manager.binding.tvComplete.performClick()
        waitFor { likedIds().isEmpty() && manager.isFinishing }
        // Pausing and resuming the likes screen is what leads it to show its empty page.
        likes.pause().resume()
        waitFor { act.binding.flNoData.visibility == View.VISIBLE }
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        // The layer count is recorded so the tap below can be shown to add no viewer.
        val layers = content.childCount
        // fingerTap goes through the window, so a view covering the old row, such as the empty
        // page, receives the touch first.
        MakeServer.fingerTap(act, act.binding.rvMapPackList.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(layers, content.childCount)
        assertEquals(null, shadowOf(act).nextStartedActivity)
    }

    /** The picture viewer's own screens open from their intents and show their pictures; the likes' second manager opens. */
    @Test
    fun galleryScreensShowTheirPictures() {
        val urls = page("/api/material/list").take(2).map { it.get("image").asString }
        val single = Robolectric.buildActivity(GallerySinglePicActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GallerySinglePicActivity::class.java).putExtra("url", urls[0])).setup().get()
        // The single-picture screen's root child is expected to hold a PhotoView as its first
        // child.
        waitFor { (single.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) is PhotoView }

        val more = Robolectric.buildActivity(GalleryMorePicActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GalleryMorePicActivity::class.java)
                .putStringArrayListExtra("urls", ArrayList(urls)).putExtra("index", 1)).setup().get()
        // With index 1, the test waits until some PhotoFragment's view holds a PhotoView.
        waitFor { more.supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().any { f -> (f.view as? ViewGroup)?.getChildAt(0) is PhotoView } }
        assertEquals(1, more.currentIndex)

        // This only checks that the second manager can be created and set up without throwing.
        Robolectric.buildActivity(MineLikeEmoManagerAct::class.java).setup()
    }
}
