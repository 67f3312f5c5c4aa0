/*
 * Tests CompilerAct, opened through its route with a TemplateData, against a MakeServer stub with
 * a logged-in user. setUp routes the next MediaStore image insert to the album stream, so whatever
 * the screen saves can be decoded from album. Tests add text and picture stickers, then save or
 * share. changedAround then compares the saved image with the source frame inside each sticker's
 * area, mapped from screen to picture coordinates. settle is the wait used throughout, advancing
 * the main looper's clock in 50 ms steps until a condition holds. The screen qualifier gives every
 * test the same layout size.
 */
package com.dalvano.nest_tree.module_make

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.common.dialog.ShareChartDialog
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.module_make.act.CompilerAct
import com.dalvano.nest_tree.module_make.ad.StickerImgAdapter
import com.dalvano.nest_tree.module_make.ad.TypefaceAdapter
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.ImageStickerView
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.StickerView
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.TextViewSticker
import com.squareup.gifencoder.GifEncoder
import com.squareup.gifencoder.ImageOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.droidsonroids.gif.GifDrawable
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The composer as a liked picture's edit action opens it (by its route, with the picture as TemplateData). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class CompilerActTest {
    /**
     * Created in setUp rather than at declaration, so each test logs in on its own fresh server.
     */
    private lateinit var srv: MakeServer
    private val album = ByteArrayOutputStream()

    @Before
    fun setUp() {
        srv = MakeServer()
        srv.login()
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // Fixes the ids the shadow resolver gives new rows, so that the screen's saved image is
        // written to the stream registered below.
        resolver.setNextDatabaseIdForInserts(0)
        // Bytes written to the inserted image's URI collect in album, and a non-empty album marks
        // a finished save.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
    }

    @After
    fun tearDown() = srv.stop()

    /** A text sticker in a server font and a picture sticker; save puts a PNG holding both in the album. */
    @Test
    fun savesTextAndPictureStickersToTheAlbum() {
        val act = open(srv.base + "files/p2.png")
        // The first decoded frame is the unedited picture that the saved result is compared with.
        val source = act.frameBitmaps[0]
        val home = act.binding!!.includeHomeControlMenu
        val layout = act.binding!!.stickerLayout

        home.tvAddFont.performClick()
        act.binding!!.includeStickFontMenu.etInputText.setText("你好")
        val fonts = act.binding!!.includeStickFontMenu.rvFontList
        // Waits until the font list has a second entry and its holder is bound, because only a
        // bound holder can be clicked.
        settle { (fonts.adapter as TypefaceAdapter).data.size > 1 && fonts.findViewHolderForAdapterPosition(1) != null }
        fonts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val text = layout.getChildAt(0) as TextViewSticker
        // The sticker's typeFace becomes a .ttf path once the chosen font has been applied, which
        // can take several looper passes.
        settle { text.typeFace.endsWith(".ttf") }
        act.binding!!.includeStickFontMenu.ivFontOk.performClick()
        // With dx 0 only the text sticker's vertical position changes, by a third of act.offsetX.
        drag(text, 0f, -act.offsetX / 3)

        home.tvAddImg.performClick()
        val pager = act.binding!!.includeStickImgMenu.vpImg
        // The sticker pages fill after the click; stickerCell returns null until the first grid
        // has data and a bound first cell.
        settle { stickerCell(pager) != null }
        stickerCell(pager)!!.performClick()
        // Waits for the picture sticker to be added as the second child and for its image to be
        // set, so the save includes a drawn picture.
        settle { layout.childCount == 2 && (layout.getChildAt(1) as ImageStickerView).let { (it.contentView as android.widget.ImageView).drawable != null } }
        val picture = layout.getChildAt(1) as ImageStickerView

        home.ivSave.performClick()
        settle { album.size() > 0 }
        val saved = BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size())
        // The same width as the source shows the save uses the picture's own size, not the
        // on-screen size.
        assertEquals(source.width, saved.width)
        assertTrue("text sticker drawn", changedAround(source, saved, act, text))
        assertTrue("picture sticker drawn", changedAround(source, saved, act, picture))
        // The test expects the top-left pixel to match the source exactly, so the picture outside
        // the stickers is kept.
        assertEquals(source.getPixel(0, 0), saved.getPixel(0, 0))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    /** A still picture wider and taller than the canvas area shows whole, in its own proportions. */
    @Test
    fun aLargeWidePictureKeepsItsProportions() {
        val wide = File(RuntimeEnvironment.getApplication().cacheDir, "wide.png")
        ImageIO.write(BufferedImage(2400, 600, BufferedImage.TYPE_INT_RGB), "png", wide)
        val shown = open(wide.path).binding!!.viewCrop.layoutParams
        // The 2400 by 600 picture has a ratio of 4. A tolerance of 0.05 covers the rounding of
        // layout sizes to whole pixels.
        assertEquals(2400f / 600f, shown.width.toFloat() / shown.height, 0.05f)
    }

    /** Share composes the picture and hands it to the share sheet, whose QQ entry reaches the share service. */
    @Test
    fun shareReachesTheShareService() {
        val act = open(srv.base + "files/p3.png")
        act.binding!!.includeHomeControlMenu.tvAddFont.performClick()
        act.binding!!.includeHomeControlMenu.ivShare.performClick()
        // The sheet's view must exist before a button inside it can be found and clicked.
        settle { act.supportFragmentManager.fragments.any { it is ShareChartDialog && it.view != null } }
        val sheet = act.supportFragmentManager.fragments.first { it is ShareChartDialog }
        // The sheet's layout comes from the common module, so its R class is named in full.
        sheet.requireView().findViewById<View>(com.dalvano.nest_tree.common.R.id.tvShareQQ).performClick()
        settle { ShadowToast.getTextOfLatestToast()?.toString()?.contains("QQ") == true }
    }

    /** On a GIF a sticker limited to frames 2–3 shows only in those frames of the saved GIF. */
    @Test
    fun stickerFrameRangeLimitsItToThoseFramesOfTheSavedGif() {
        // Four 48 by 48 frames, each a single colour with a 100 ms delay, so any sticker pixels
        // stand out against a flat frame.
        val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        val gif = File(RuntimeEnvironment.getApplication().cacheDir, "four.gif")
        gif.outputStream().use { out ->
            val encoder = GifEncoder(out, 48, 48, 0)
            for (c in colors) encoder.addImage(IntArray(48 * 48) { c }, 48, ImageOptions().setDelay(100, TimeUnit.MILLISECONDS))
            encoder.finishEncoding()
        }
        val act = open(gif.path)
        // Each GIF frame is decoded into frameBitmaps, giving one source bitmap per frame for
        // comparison.
        assertEquals(4, act.frameBitmaps.size)
        val layout = act.binding!!.stickerLayout
        act.binding!!.includeHomeControlMenu.tvAddFont.performClick()
        act.binding!!.includeStickFontMenu.etInputText.setText("帧")
        act.binding!!.includeStickFontMenu.ivFontOk.performClick()
        val text = layout.getChildAt(0) as TextViewSticker

        act.binding!!.includeHomeControlMenu.tvEdtFrame.performClick()
        val pick = act.binding!!.includeStickFontMenu.includeFramePick
        // The frame picker must have a width before the drag positions below can be derived from
        // it.
        settle { pick.videoCutView.width > 0 }
        // The window is drawn once into a throwaway bitmap before the picker's mFrameW is read
        // below.
        draw(act)
        val cut = pick.videoCutView
        val x = cut.width * 0.5f
        // Both targets sit 2 px left of a frame boundary. With an mFrameW of 40 px, frame2 is 78
        // and frame3 is 118, so the drags end at 79 and 119.
        val frame2 = cut.mFrameW * 2 - 2f
        val frame3 = cut.mFrameW * 3 - 2f
        // Each drag moves the picker's marker, and the following Start or End click records the
        // frame it points at. The second drag starts where the first one ended.
        touch(cut, x + 1, frame2 + 1)
        pick.tvStartFrame.performClick()
        touch(cut, frame2 + 1, frame3 + 1)
        pick.tvEndFrame.performClick()
        pick.tvPickFrameSave.performClick()
        // Frames are numbered from 1 in the sticker's list, so 2 and 3 are the second and third
        // frames.
        assertEquals(listOf(2, 3), text.getFrameArryList().toList())

        act.binding!!.includeHomeControlMenu.ivSave.performClick()
        settle { album.size() > 0 }
        val savedFile = File(RuntimeEnvironment.getApplication().cacheDir, "saved.gif")
        // GifDrawable is built here from a file, so the saved bytes are written to the cache
        // first.
        savedFile.writeBytes(album.toByteArray())
        val saved = GifDrawable(savedFile)
        assertEquals(4, saved.numberOfFrames)
        val shown = (0 until 4).map { changedAround(act.frameBitmaps[it], saved.seekToFrameAndGet(it), act, text) }
        // Frames 2 and 3 counted from one are indices 1 and 2 here, so only those two may differ
        // from their source frames.
        assertEquals(listOf(false, true, true, false), shown)
    }

    /** Opens the composer by its route with the picture, as the liked-pictures screen does, and waits for the picture. */
    private fun open(url: String): CompilerAct {
        val bundle = Bundle()
        // The same URL fills every URL slot, so whichever slot the screen loads shows this
        // picture.
        bundle.putParcelable("chart_template_make_image", TemplateData(1, "picture", url, url, url, url))
        // Under Robolectric the route only records the started intent; the activity is then built
        // from that intent below.
        NAV.navigate("/make/CompilerAct", bundle)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CompilerAct::class.java.name, intent.component!!.className)
        val act = Robolectric.buildActivity(CompilerAct::class.java, intent).setup().get()
        // Waits for the frames to be decoded and for the sticker layout to report a positive left
        // point, which the coordinate mapping relies on.
        settle { act.frameBitmaps.isNotEmpty() && act.binding!!.stickerLayout.getLeftPointF().y > 0 }
        return act
    }

    /** Runs the main looper, moving the clock on so that layout passes and animations run, until [done] holds. */
    private fun settle(done: () -> Boolean) = MakeServer.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun draw(act: CompilerAct) {
        val root = act.window.decorView
        // Draws the window into an offscreen bitmap of its own size, running every view's drawing
        // code.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** The first sticker picture of the first label page in the sticker tabs. */
    private fun stickerCell(pager: androidx.viewpager2.widget.ViewPager2): View? {
        // A ViewPager2's first child is its internal RecyclerView, whose child 0 is the first
        // page.
        val pages = pager.getChildAt(0) as RecyclerView
        val page = pages.getChildAt(0) ?: return null
        val grid = page.findViewById<RecyclerView>(com.dalvano.nest_tree.module_make.R.id.commonRecy) ?: return null
        if ((grid.adapter as StickerImgAdapter).data.isEmpty()) return null
        return grid.findViewHolderForAdapterPosition(0)?.itemView
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // Press, move and release 10 ms apart at (50, 50) in the view's own coordinates, so the
        // sticker ends dx, dy from where it started.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50f + dx, 50f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50f + dx, 50f + dy, 0))
    }

    private fun touch(view: View, fromX: Float, toX: Float) {
        val y = view.height * 0.6f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0))
    }

    /** Whether the saved picture differs from the source inside the sticker's area (mapped from the screen to the picture). */
    private fun changedAround(source: Bitmap, saved: Bitmap, act: CompilerAct, sticker: StickerView): Boolean {
        // GIFs are shown in viewGif and still pictures in viewCrop; that view's x and y are where
        // the picture starts on screen.
        val crop = if (act.gifDrawable != null) act.binding!!.viewGif else act.binding!!.viewCrop
        val center = sticker.centerInParent()
        val halfW = sticker.contentView.width * sticker.getScale() / 2
        val halfH = sticker.contentView.height * sticker.getScale() / 2
        // Screen to picture coordinates: (v - origin) / canvasScale. With a centre x of 200, half
        // width 30, crop x 20 and scale 0.5, left is 300 and right is 420.
        fun toImage(v: Float, origin: Float) = ((v - origin) / act.canvasScale).toInt()
        // Coercing keeps every index inside the bitmap, so a sticker reaching past the picture
        // edge checks only the part that overlaps it.
        val left = toImage(center.x - halfW, crop.x).coerceIn(0, source.width - 1)
        val right = toImage(center.x + halfW, crop.x).coerceIn(0, source.width - 1)
        val top = toImage(center.y - halfH, crop.y).coerceIn(0, source.height - 1)
        val bottom = toImage(center.y + halfH, crop.y).coerceIn(0, source.height - 1)
        for (y in top..bottom) for (x in left..right) {
            // One pixel differing by more than 60 is enough. For example, pure red against pure
            // green differs by 510.
            if (distance(source.getPixel(x, y), saved.getPixel(x, y)) > 60) return true
        }
        return false
    }

    /**
     * Sum of the absolute red, green and blue differences, from 0 to 765; alpha is ignored.
     */
    private fun distance(a: Int, b: Int): Int =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))
}
