package com.dalvano.nest_tree.module_make

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.module_make.act.EditEmoAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditEmoActTest {
    private lateinit var srv: MakeServer

    @Before
    fun setUp() {
        srv = MakeServer()
        srv.login()
    }

    @After
    fun tearDown() {
        KVUtils.getInstance().removeKey("slipcase_login_info")
        srv.stop()
    }

    private fun open(extras: Intent.() -> Unit): EditEmoAct {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditEmoAct::class.java).apply(extras)
        return Robolectric.buildActivity(EditEmoAct::class.java, intent).setup().get()
    }

    private fun addText(act: EditEmoAct, text: String) {
        act.binding!!.tvAddText.performClick()
        act.binding!!.includeEdtior.etFont.setText(text)
        act.binding!!.includeEdtior.ivEditorFont.performClick()
    }

    /** J9: a new emoji with a text layer is saved as a template the server then lists. */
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

    /** Opened on an existing template: its layers are replayed and saving edits that template. */
    @Test
    fun editsExistingTemplate() {
        val bg = srv.base + "files/p2.png"
        val id = srv.addTemplate(bg)
        val old = JsonInfo(1, 200, 200, null, 0, 0, 1f, 0.5f, 0.5f, 0f, "旧", "#000000", null)
        val act = open {
            putExtra("chart_make_image_path", bg)
            putExtra("template_id", id)
            putParcelableArrayListExtra("template_list", arrayListOf(old))
        }
        MakeServer.waitFor { act.getLayerEntities().size == 1 }
        addText(act, "新")
        act.binding!!.ivSave.performClick()
        MakeServer.waitFor { srv.templates().single().getAsJsonArray("json_info").size() == 2 }
        val texts = srv.templates().single().getAsJsonArray("json_info").map { it.asJsonObject.get("sticker_font_content").asString }
        assertEquals(listOf("旧", "新"), texts)
    }
}
