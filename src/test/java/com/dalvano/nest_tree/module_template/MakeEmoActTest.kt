/*
 * Exercises the emoji editor reached from a recommended picture, and the template list. A
 * MakeServer is created and logged in for each test and stopped after it. openFromPreview walks
 * from the main screen through the first thumbnail and its preview to the editor, reusing
 * RecommendTabTest's helpers. It returns both the main activity and the editor, so a test can
 * check a saved template on the server through srv.templates() and in the main screen's make tab.
 * openTemplates hosts TemplateFragment in a fresh MainActivity. Several waits also advance the
 * main looper's clock so that delayed list work runs.
 */
package com.dalvano.nest_tree.module_template

import android.app.AlertDialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.module_make.ad.MakeAdapter
import com.dalvano.nest_tree.module_make.fg.MakeFragment
import com.dalvano.nest_tree.module_recommed.RecommendTabTest
import com.dalvano.nest_tree.module_recommed.ad.RecommedAdapter
import com.dalvano.nest_tree.module_template.act.MakeEmoAct
import com.dalvano.nest_tree.module_template.ad.TemplateAdapter
import com.dalvano.nest_tree.module_template.fg.TemplateFragment
import com.dalvano.nest_tree.moudle_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The preview's edit button opens MakeEmoAct; saving makes a template. TemplateFragment lists pictures to make from. */
@RunWith(RobolectricTestRunner::class)
class MakeEmoActTest {
    /**
     * A new server per test, logged in before any screen opens.
     */
    private lateinit var srv: MakeServer

    @Before
    fun setUp() {
        srv = MakeServer()
        srv.login()
    }

    @After
    fun tearDown() = srv.stop()

    /** Main screen → first recommended picture → preview → edit; returns the editor once its picture is on the canvas. */
    private fun openFromPreview(): Pair<MainActivity, MakeEmoAct> {
        val list = RecommendTabTest.openRecommendList()
        // openRecommendList may return before the packs arrive, so row 0 and its inner thumbnail
        // list are awaited here.
        MakeServer.waitFor { list.binding!!.commonRecy.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rvChildRecommend) != null }
        val first = list.binding!!.commonRecy.findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<RecyclerView>(R.id.rvChildRecommend).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.ivImage).performClick()
        val preview = Robolectric.buildActivity(PreviewPictureAct::class.java, RecommendTabTest.nextStarted(PreviewPictureAct::class.java)).setup().get()
        // A drawable on the collect button is taken as the sign that the preview has loaded, and
        // only then is the edit button used.
        MakeServer.waitFor { preview.binding.ibCollect.drawable != null }
        preview.binding.ibEditor.performClick()
        val act = Robolectric.buildActivity(MakeEmoAct::class.java, RecommendTabTest.nextStarted(MakeEmoAct::class.java)).setup().get()
        // The editor must receive the original_url of the first pack's first detail picture, the
        // thumbnail tapped above.
        val picture = (list.binding!!.commonRecy.adapter as RecommedAdapter).data[0].detail!![0].original_url
        assertEquals(picture, act.templateData.original_image)
        // The save step is only taken once pendingStart is positive and the save and cancel bar is
        // visible.
        MakeServer.waitFor { act.pendingStart > 0 && act.binding!!.llSaveOrCancle.visibility == View.VISIBLE }
        return Pair(list.requireActivity() as MainActivity, act)
    }

    /**
     * Adds a text layer as a user would: open the text editor, type, then confirm.
     */
    private fun addText(act: MakeEmoAct, text: String) {
        act.binding!!.tvAddText.performClick()
        act.binding!!.includeEdtior.etFont.setText(text)
        act.binding!!.tvComeplete.performClick()
    }

    /**
     * Adds two text layers, the first with a chosen font. It deletes the second through its corner
     * icon, saves, then checks the server's template and the make tab's list.
     */
    @Test
    fun twoTextLayersOneDeletedSavesOneLayerTheMakeTabLists() {
        val (main, act) = openFromPreview()
        val binding = act.binding!!
        binding.tvAddText.performClick()
        // The typeface is read before a font is chosen so the wait below can detect the change by
        // identity.
        val plain = binding.includeEdtior.etFont.typeface
        // The click is retried on each poll until a dialog exists, so a tap made before the editor
        // can show the dialog is not lost.
        MakeServer.waitFor {
            binding.includeEdtior.ivEditorFont.performClick()
            ShadowAlertDialog.getLatestAlertDialog() != null
        }
        val fonts = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Item 0 picks the first font, whose file URL the saved layer is checked against below.
        shadowOf(fonts).clickOnItem(0)
        MakeServer.waitFor { binding.includeEdtior.etFont.typeface !== plain }
        binding.includeEdtior.etFont.setText("你好")
        binding.tvComeplete.performClick()
        addText(act, "再见")
        assertEquals(listOf("你好", "再见"), act.layerEntities.map { it!!.currentName })

        // the new layer is selected: its delete icon sits on its top-left corner
        MakeServer.waitFor { binding.rlContainer.getChildAt(1).width > 0 }
        val corner = floatArrayOf(0f, 0f)
        // Maps the sticker's local origin (0, 0) through its matrix, giving the screen point of
        // its top-left corner where the delete icon is hit.
        act.layerEntities[1]!!.sticker.matrix.mapPoints(corner)
        // A DOWN then an UP at the same point make one tap; event time and meta state are all 0.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            binding.rlContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, corner[0], corner[1], 0))
        }
        assertEquals(listOf("你好"), act.layerEntities.map { it!!.currentName })
        // Deletion must remove the layer's entry, its view on the canvas and its row in the layer
        // list.
        assertEquals(1, binding.rlContainer.childCount)
        assertEquals(1, binding.rvLayer.adapter!!.itemCount)

        binding.ivSave.performClick()
        MakeServer.waitFor { srv.templates().isNotEmpty() }
        // single() fails if the save produced more than one template.
        val saved = srv.templates().single()
        assertEquals(act.templateData.original_image, saved.get("bg_url").asString)
        val layer = saved.getAsJsonArray("json_info").single().asJsonObject
        assertEquals(1, layer.get("sticker_Layer_mode").asInt)
        assertEquals("你好", layer.get("sticker_font_content").asString)
        assertEquals(srv.base + "files/dejavu_sans_mono.ttf", layer.get("sticker_font_url").asString)
        // Saving finishes the editor; waiting for that keeps the editor's work apart from the tab
        // switch below.
        MakeServer.waitFor { act.isFinishing }

        Thread.sleep(600) // the tab guard ignores a second tap within 500 ms
        main.binding.bvMainNavigation.selectedItemId = R.id.nav_make
        var make: MakeFragment? = null
        MakeServer.waitFor {
            // The fragment is looked up on each poll because it may only be added once the tab
            // switch has run.
            make = main.supportFragmentManager.fragments.filterIsInstance<MakeFragment>().firstOrNull()
            (make?.binding?.rvMake?.adapter as MakeAdapter?)?.data?.any { it?.id == saved.get("id").asInt } == true
        }
    }

    /** With no layer, saving makes a template with an empty layer list. */
    @Test
    fun savingWithNoLayerMakesAnEmptyTemplate() {
        val (_, act) = openFromPreview()
        act.binding!!.ivSave.performClick()
        MakeServer.waitFor { srv.templates().isNotEmpty() }
        // json_info must be an empty array. If the key were missing, getAsJsonArray would return
        // null and size() would throw.
        assertEquals(0, srv.templates().single().getAsJsonArray("json_info").size())
        MakeServer.waitFor { act.isFinishing }
    }

    /** TemplateFragment lists the server's pictures page by page; a cell opens the editor with it. */
    @Test
    fun templateFragmentListsTheServersPicturesAndOpensTheEditor() {
        val recycler = openTemplates().binding!!.commonRecy
        val adapter = recycler.adapter as TemplateAdapter
        // Page 1 with a page size of 20, the size the page arithmetic in the failure test also
        // assumes.
        val first = srv.post("/api/template/img", "page" to "1", "page_size" to "20").getAsJsonObject("data")
        val total = first.get("total").asInt
        MakeServer.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // time for the list's delayed checks
            // Scrolling to the last item triggers loading the next page, so each poll can add one
            // page until all are loaded.
            recycler.scrollToPosition(adapter.itemCount - 1)
            adapter.data.size == total
        }
        val expected = first.getAsJsonArray("data").map { it.asJsonObject.get("id").asInt }
        assertEquals(expected, adapter.data.take(expected.size).map { it.id })
        // The number of distinct ids must equal total, so no page was loaded twice.
        assertEquals(total, adapter.data.map { it.id }.toSet().size)

        recycler.scrollToPosition(0)
        MakeServer.waitFor { recycler.findViewHolderForAdapterPosition(0) != null }
        // The list is scrolled back first because row 0 was off screen at the bottom.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivTemplate).performClick()
        val opened = RecommendTabTest.nextStarted(MakeEmoAct::class.java)
        val data = opened.getParcelableExtra<TemplateData>("chart_template_make_image")!!
        assertEquals(adapter.data[0].original_image, data.original_image)
    }

    /** Without the server, TemplateFragment's refresh stops spinning and a next page ends as failed, to be asked for again. */
    @Test
    fun templateFragmentEndsAFailedRefreshOrNextPage() {
        val fragment = openTemplates()
        val adapter = fragment.binding!!.commonRecy.adapter as TemplateAdapter
        MakeServer.waitFor { adapter.data.isNotEmpty() }
        // Stops the server inside srv so the refresh and next-page requests below fail.
        srv.server.stop()
        // Set by hand because onRefresh is called directly, without a swipe that would start the
        // spinner.
        fragment.binding!!.swipeLayout.isRefreshing = true
        fragment.onRefresh()
        MakeServer.waitFor { !fragment.binding!!.swipeLayout.isRefreshing }
        MakeServer.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fragment.binding!!.commonRecy.scrollToPosition(adapter.itemCount - 1)
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail
        }
        // computePage must name the page after the loaded ones. For example, 40 loaded gives 40 /
        // 20 + 1 = 3, so a retry asks for page 3 again rather than skipping it.
        assertEquals(adapter.data.size / 20 + 1, fragment.computePage())
    }

    /** TemplateFragment by its route; no screen of the app hosts it, so the main screen takes it. */
    private fun openTemplates(): TemplateFragment {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/template/TemplateFragment").navigation() as TemplateFragment
        // commitNow makes the fragment's view exist when this returns; the fragment replaces the
        // activity's whole content view.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
