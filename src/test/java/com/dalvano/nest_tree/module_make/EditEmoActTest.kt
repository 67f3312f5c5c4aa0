package com.dalvano.nest_tree.module_make

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.widget.DrawableSticker
import com.dalvano.nest_tree.common.widget.TextSticker
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.module_make.act.EditEmoAct
import com.dalvano.nest_tree.module_make.fg.MakeFragment
import com.dalvano.nest_tree.moudle_main.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EditEmoActTest {
    private lateinit var srv: MakeServer

    @Before
    fun setUp() {
        srv = MakeServer()
        srv.login()
    }

    @After
    fun tearDown() = srv.stop()

    private fun open(extras: Intent.() -> Unit): EditEmoAct {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditEmoAct::class.java).apply(extras)
        return Robolectric.buildActivity(EditEmoAct::class.java, intent).setup().get()
    }

    /** Saves a template with these layers, then opens it from the main screen's make tab once all its layers are on. */
    private fun openFromMakeTab(vararg layers: JsonInfo): EditEmoAct {
        srv.addTemplate(srv.base + "files/p2.png", Gson().toJson(layers))
        val (_, tab) = MakeServer.openTab(R.id.nav_make, MakeFragment::class.java)
        val grid = tab.binding!!.rvMake
        MakeServer.waitFor { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val act = Robolectric.buildActivity(EditEmoAct::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        MakeServer.waitFor { act.getLayerEntities().size == layers.size && act.binding!!.rlContainer.getChildAt(0)?.width ?: 0 > 0 }
        return act
    }

    private fun part(scale: Float) = JsonInfo(0, 300, 300, srv.base + "files/p3.png", 0, 0, scale, 0.5f, 0.5f, 0f, null, null, null)

    private fun text(content: String, font: String? = null) = JsonInfo(1, 300, 300, null, 0, 0, 1f, 0.5f, 0.5f, 0f, content, "#000000", font)

    private fun savedLayers(act: EditEmoAct): List<JsonObject> {
        act.binding!!.ivSave.performClick()
        MakeServer.waitFor { act.isFinishing }
        return srv.templates().single().getAsJsonArray("json_info").map { it.asJsonObject }
    }

    /** Taps the view at a point of the layer container, as a finger would. */
    private fun tap(act: EditEmoAct, x: Float, y: Float) {
        val container = act.binding!!.rlContainer
        val time = SystemClock.uptimeMillis()
        container.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Where a layer's delete mark is drawn: its sticker's top-left corner. */
    private fun deleteMark(act: EditEmoAct, layer: Int): FloatArray =
        floatArrayOf(0f, 0f).also { act.getLayerEntities()[layer]!!.sticker.matrix.mapPoints(it) }

    private fun addText(act: EditEmoAct, text: String) {
        act.binding!!.tvAddText.performClick()
        act.binding!!.includeEdtior.etFont.setText(text)
        act.binding!!.includeEdtior.ivEditorFont.performClick()
    }

    /** A new emoji with a text layer is saved as a template the server then lists. */
    @Test
    fun savesNewTemplate() {
        val bg = srv.base + "files/p1.png"
        val act = open { putExtra("chart_make_image_path", bg) }
        addText(act, "你好")
        assertEquals(1, act.getLayerEntities().size)
        act.binding!!.ivSave.performClick()
        MakeServer.waitFor { srv.templates().isNotEmpty() }
        val saved = srv.templates().single()
        assertEquals(bg, saved.get("bg_url").asString)
        val layer = saved.getAsJsonArray("json_info").single().asJsonObject
        assertEquals(1, layer.get("sticker_Layer_mode").asInt)
        assertEquals("你好", layer.get("sticker_font_content").asString)
    }

    /** Opened from the make tab on a template: its layers are replayed and saving edits that template. */
    @Test
    fun editsExistingTemplate() {
        val act = openFromMakeTab(text("旧"))
        addText(act, "新")
        val texts = savedLayers(act).map { it.get("sticker_font_content").asString }
        assertEquals(listOf("旧", "新"), texts)
    }

    /** A template saved without a change keeps its layers' order and places, and its part is not named after a tab. */
    @Test
    fun unchangedTemplateSavesAsItWas() {
        val act = openFromMakeTab(part(0.5f), text("嗨"))
        val shownTab = AppGlobal.chartGlobal.templateDota().getTabNames()[act.binding!!.viewPager2.currentItem]
        assertFalse(act.getLayerEntities()[0]!!.currentName.startsWith(shownTab))

        val saved = savedLayers(act)
        assertEquals(listOf(0, 1), saved.map { it.get("sticker_Layer_mode").asInt })
        assertEquals(srv.base + "files/p3.png", saved[0].get("sticker_parts_url").asString)
        for (layer in saved) {
            assertEquals(0.5f, layer.get("sticker_center_point_x").asFloat, 0.01f)
            assertEquals(0.5f, layer.get("sticker_center_point_y").asFloat, 0.01f)
        }
        assertEquals(0.5f, saved[0].get("sticker_scale").asFloat, 0.01f)
    }

    /** A text layer keeps its centre when its server font arrives, so saving it unchanged stores the same place. */
    @Test
    fun fontKeepsTextLayersCentre() {
        val act = openFromMakeTab(text("Hello", srv.base + "files/dejavu_sans_mono.ttf"))
        val sticker = act.getLayerEntities()[0]!!.sticker
        val plainWidth = TextSticker(act).setText("Hello").width
        MakeServer.waitFor { sticker.width != plainWidth }
        assertEquals(0.5f, savedLayers(act).single().get("sticker_center_point_x").asFloat, 0.001f)
    }

    /** The selected top layer's delete mark removes it from the canvas and from the layer list. */
    @Test
    fun deletedLayerLeavesTheLayerList() {
        val act = openFromMakeTab(part(0.5f), text("嗨"))
        val mark = deleteMark(act, 1)
        tap(act, mark[0], mark[1])

        assertEquals(1, act.getLayerEntities().size)
        assertEquals(1, act.binding!!.rlContainer.childCount)
        assertEquals(1, act.binding!!.rvLayer.adapter!!.itemCount)
    }

    /** A lower layer chosen in the layer list is deleted by its mark, though the layer above covers the mark. */
    @Test
    fun lowerLayersMarkDeletesIt() {
        val act = openFromMakeTab(text("嗨"), part(1f))
        act.binding!!.rvLayer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val mark = deleteMark(act, 0)
        assertTrue(act.getLayerEntities()[1]!!.sticker.contains(mark[0], mark[1]))
        tap(act, mark[0], mark[1])

        assertEquals(1, act.getLayerEntities().size)
        assertTrue(act.getLayerEntities()[0]!!.sticker is DrawableSticker)
    }

    /** Dragging a row of the layer list below the next one puts that layer above it, on the canvas and in the template. */
    @Test
    fun dragInLayerListReordersLayers() {
        val act = openFromMakeTab(text("嗨"), part(0.5f))
        val list = act.binding!!.rvLayer
        MakeServer.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val x = row.width / 2f
        var y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) //长按
        for (i in 0 until 8) {
            y += row.height / 4f
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val layers = act.getLayerEntities()
        assertTrue(layers[0]!!.sticker is DrawableSticker)
        assertSame(layers[0]!!.layerView, act.binding!!.rlContainer.getChildAt(0))
        assertSame(layers[1]!!.layerView, act.binding!!.rlContainer.getChildAt(1))
        assertEquals(listOf(0, 1), savedLayers(act).map { it.get("sticker_Layer_mode").asInt })
    }
}
