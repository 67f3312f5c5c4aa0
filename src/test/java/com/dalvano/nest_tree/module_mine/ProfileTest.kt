/*
 * Walks the personal-data screens the way a user reaches them (main screen, mine tab, settings,
 * personal data), plus the pack editor's name row. Each change is checked in three places: the
 * server, the login stored by KVUtils, and the screens that show it. opened turns the last intent
 * Robolectric recorded into a real activity, so every screen is built from the intent the app
 * produced. main and mine are set by openPersonalData and reused by backToMineTab, so that helper
 * must run first. serverUser logs in again through the captcha endpoint to read the user as the
 * server holds it.
 */
package com.dalvano.nest_tree.module_mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.lib_base.act.BaseActivity
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog
import com.dalvano.nest_tree.module_make.MakeServer
import com.dalvano.nest_tree.module_mine.act.EditorMapPackInfoAct
import com.dalvano.nest_tree.module_mine.act.GenderActivity
import com.dalvano.nest_tree.module_mine.act.InformationActivity
import com.dalvano.nest_tree.module_mine.act.MapPackDetailsAct
import com.dalvano.nest_tree.module_mine.act.SetNickNameActivity
import com.dalvano.nest_tree.module_mine.act.SettingActivity
import com.dalvano.nest_tree.module_mine.dialog.MapPackSetDialog
import com.dalvano.nest_tree.module_mine.fg.MineFragment
import com.dalvano.nest_tree.moudle_main.MainActivity
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Personal data (nickname, gender, avatar) from the mine tab's settings, and a pack's name from its editor. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var srv: MakeServer
    /**
     * Set only by openPersonalData; backToMineTab and the mine-tab asserts need that helper to
     * have run first.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var mine: MineFragment

    @Before
    fun setUp() {
        srv = MakeServer()
        val wifi = Utils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Gives the settings screen, which reads the Wi-Fi address through utilcode, an empty
        // DhcpInfo to read.
        shadowOf(wifi).setDhcpInfo(DhcpInfo())
    }

    @After
    fun tearDown() = srv.stop()

    /** The activity the app started last (ARouter starts from the Application, dialogs from their activity). */
    private fun <T : Activity> opened(cls: Class<T>, from: Activity? = null): T {
        // The Application's shadow is checked first, and from's shadow is used only when the
        // Application has no started intent. from is needed only for screens a dialog starts, such
        // as the pack editor.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(from).nextStartedActivity
        // Fails at once if a different screen was started than expected.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Main screen → mine tab → setting icon → settings → "个人资料". */
    private fun openPersonalData(): InformationActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Selecting the nav item switches to the mine tab; the wait then needs a MineFragment that
        // has resumed.
        main.get().binding.bvMainNavigation.selectedItemId = com.dalvano.nest_tree.moudle_main.R.id.nav_mine
        MakeServer.waitFor { main.get().supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        mine = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.binding.ivSetting.performClick()
        // Settings and personal data are both started from the Application, so no from activity is
        // passed.
        opened(SettingActivity::class.java).binding.itemMeunPersonData.performClick()
        return opened(InformationActivity::class.java)
    }

    /** Back on the main screen: the mine tab shows the stored login again. */
    private fun backToMineTab() = main.pause().resume()

    /** The user as the server holds it (a fresh login answers it). */
    private fun serverUser(): JsonObject {
        // Asks for a captcha first, then reads that number's code from the server. The login
        // answer's data is the user record as currently stored.
        srv.post("/api/get/captcha", "mobile" to "13800000001")
        return srv.post("/api/user/login", "mobile" to "13800000001", "captcha" to srv.server.captchaFor("13800000001"))
            .getAsJsonObject("data")
    }

    /**
     * A pixel counts as red when its red channel is above 200 and green and blue are below 60,
     * which leaves room for small changes from compression. For example, (255,0,0) passes and
     * (180,0,0) does not.
     */
    private fun isRed(pixel: Int) = Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60

    /** Taps the title bar's right title ("确定"). */
    private fun confirm(act: Activity) = (act as BaseActivity<*>).titleBar.getChildAt(2).performClick()

    /** Nickname: two new names reach the server, the stored login and the mine tab; an empty one is refused. */
    @Test
    fun nicknameChangesTwiceAndEmptyIsRefused() {
        srv.login()
        val info = openPersonalData()
        // Two rounds show that a second change goes through the same path and still reaches all
        // three places.
        for (name in listOf("小猫咪", "大狗狗")) {
            info.binding.nameItem.performClick()
            val nick = opened(SetNickNameActivity::class.java)
            nick.binding.cetNikeName.setText(name)
            confirm(nick)
            MakeServer.waitFor { nick.isFinishing }
            assertEquals(name, serverUser().get("username").asString)
            assertEquals(name, KVUtils.getInstance().getLoginBean()!!.username)
            // Child 1 of the name row is its value text.
            assertEquals(name, (info.binding.nameItem.getChildAt(1) as TextView).text.toString())
            // Pausing and resuming the main screen makes the tab read the stored login again.
            backToMineTab()
            assertEquals(name, mine.binding.tvCenterTitle.text.toString())
        }

        info.binding.nameItem.performClick()
        val nick = opened(SetNickNameActivity::class.java)
        // An empty name must be refused on the device: a toast shows, the screen stays open, and
        // the server and stored names keep the last name.
        nick.binding.cetNikeName.setText("")
        confirm(nick)
        MakeServer.waitFor { ShadowToast.getTextOfLatestToast() == "昵称不能为空" }
        assertFalse(nick.isFinishing)
        assertEquals("大狗狗", serverUser().get("username").asString)
        assertEquals("大狗狗", KVUtils.getInstance().getLoginBean()!!.username)
    }

    /** Gender: the choice reaches the server and the stored login, and personal data shows it. */
    @Test
    fun genderChangeReachesServer() {
        srv.login()
        val info = openPersonalData()
        // The account starts as 男, with the boy tick shown.
        assertEquals("男", (info.binding.sexItem.getChildAt(1) as TextView).text.toString())
        info.binding.sexItem.performClick()
        val gender = opened(GenderActivity::class.java)
        assertEquals(View.VISIBLE, gender.binding.imgTickBoy.visibility)
        gender.binding.rlGirl.performClick()
        assertEquals(View.VISIBLE, gender.binding.imgTickGirl.visibility)
        confirm(gender)
        MakeServer.waitFor { gender.isFinishing }
        // After girl is chosen, the server and the stored login both hold gender 2, and personal
        // data shows it as 女.
        assertEquals(2, serverUser().get("gender").asInt)
        assertEquals(2, KVUtils.getInstance().getLoginBean()!!.gender)
        assertEquals("女", (info.binding.sexItem.getChildAt(1) as TextView).text.toString())
    }

    /** Avatar: a picture from the album is compressed, uploaded (multipart), stored and shown on the mine tab. */
    @Test
    fun avatarFromAlbumIsUploadedAndShownOnMineTab() {
        srv.login()
        // Kept so the wait below can tell when the stored avatar URL changes.
        val before = KVUtils.getInstance().getLoginBean()!!.headimgurl
        val info = openPersonalData()
        //a picture made for the test: solid red, as the album hands it back
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "album_red.png")
        // A 300 by 300 solid red picture, so the centre pixel stays red after compression and
        // resizing.
        val red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        picture.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }

        info.binding.itemMeunInfoAvatar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = info.supportFragmentManager.fragments.filterIsInstance<ChooseCameraDialog>().single()
        val album = dialog.requireView().findViewById<ViewGroup>(R.id.tv_dialog_ablum)
        // The album row must be laid out with a nonzero height and read "相册", not merely exist.
        assertTrue(album.height > 0 && (album.getChildAt(0) as TextView).text.toString() == "相册")
        album.performClick()
        val pick = shadowOf(info).nextStartedActivityForResult
        val media = LocalMedia().apply { path = picture.path; realPath = picture.path; mimeType = "image/png" }
        // Answers the album pick with the red file, as the picker would return it.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        MakeServer.waitFor { KVUtils.getInstance().getLoginBean()!!.headimgurl != before }
        val url = KVUtils.getInstance().getLoginBean()!!.headimgurl!!
        assertEquals(url, serverUser().get("headimgurl").asString)
        // Downloads the uploaded image from the returned URL and checks that its centre pixel is
        // still red.
        val uploaded = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        assertTrue(isRed(uploaded.getPixel(uploaded.width / 2, uploaded.height / 2)))

        backToMineTab()
        // The avatar is set on the view asynchronously, so the test waits until a BitmapDrawable
        // is there.
        MakeServer.waitFor { (mine.binding.ivCenterAvater.drawable as? BitmapDrawable) != null }
        val shown = (mine.binding.ivCenterAvater.drawable as BitmapDrawable).bitmap
        assertTrue(isRed(shown.getPixel(shown.width / 2, shown.height / 2)))
    }

    /** Pack name: the pack editor's name row renames the pack on the server, in the editor and on the pack page. */
    @Test
    fun packNameChangedFromEditor() {
        srv.login()
        val pack = srv.post("/api/add/img/package", "accesstoken" to srv.token, "title" to "猫猫", "type" to "1")
            .getAsJsonObject("data").get("id").asInt
        // The controller is kept so the page can be paused and resumed later.
        val page = Robolectric.buildActivity(MapPackDetailsAct::class.java,
            Intent(RuntimeEnvironment.getApplication(), MapPackDetailsAct::class.java).putExtra("map_pack_id", pack)).setup()
        MakeServer.waitFor { page.get().binding.tvMapPackTitle.text.toString() == "猫猫" }
        page.get().binding.titleBar.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val set = page.get().supportFragmentManager.fragments.filterIsInstance<MapPackSetDialog>().single()
        set.requireView().findViewById<View>(R.id.tvEdit).performClick()
        // The editor is started from the dialog's activity, so page.get() is passed as from.
        val editor = opened(EditorMapPackInfoAct::class.java, page.get())

        editor.binding.cmMapPackName.performClick()
        val name = opened(SetNickNameActivity::class.java)
        // The same screen edits both nicknames and pack names; opened from the editor's name row,
        // it must have type 1.
        assertEquals(1, name.type)
        name.binding.cetNikeName.setText("狗狗")
        confirm(name)
        MakeServer.waitFor { name.isFinishing }
        // Finds the renamed pack in my pack list by its id.
        val title = srv.post("/api/img/package/list", "accesstoken" to srv.token, "page" to "1", "page_size" to "20")
            .getAsJsonObject("data").getAsJsonArray("data").first { it.asJsonObject.get("id").asInt == pack }
            .asJsonObject.get("title").asString
        assertEquals("狗狗", title)
        assertEquals("狗狗", (editor.binding.cmMapPackName.getChildAt(1) as TextView).text.toString())
        // Pausing and resuming makes the pack page load its info again, so the new title appears.
        page.pause().resume()
        MakeServer.waitFor { page.get().binding.tvMapPackTitle.text.toString() == "狗狗" }
    }
}
