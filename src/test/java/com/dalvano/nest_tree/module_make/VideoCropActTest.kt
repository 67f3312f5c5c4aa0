/*
 * Drives VideoCropAct without a real player: open() registers a duration and size for the file
 * path with the shadow metadata retriever and media player, starts the screen, and then hands its
 * TextureView a surface so that playback setup runs. Only the GIF test needs real video bytes, so
 * it renders a clip with the ffmpeg executable that JAVE locates, and it catches the saved image
 * by registering an output stream for the MediaStore URI the insert will return. The other tests
 * pass empty files, because only the faked metadata is read from them. The selection test reads
 * the activity's private selectStart and selectEnd fields by reflection.
 */
package com.dalvano.nest_tree.module_make

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.dalvano.nest_tree.module_make.act.VideoCropAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Video to GIF: dragging a handle selects the time under its inner edge; "完成" on a real video's selected range saves a GIF of every frame that ffmpeg extracted from it; a large wide video is shown in its own proportions. */
@RunWith(RobolectricTestRunner::class)
class VideoCropActTest {

    @Test
    fun savesTheRangeAsAGifOfEveryExtractedFrame() {
        val app = RuntimeEnvironment.getApplication()
        //2 秒、每秒 25 帧的视频，从白渐暗到黑：第一帧是白的；文件名带空格
        val video = File(app.cacheDir, "my clip.mp4")
        // The lavfi colour source gives a white 320×240 frame at 25 fps for 2 s, fading out over
        // the whole 2 s. Merging stderr into stdout and discarding the result keeps ffmpeg's log
        // from filling a pipe and blocking the process.
        val make = ProcessBuilder(DefaultFFMPEGLocator().executablePath, "-y", "-f", "lavfi", "-i",
            "color=white:s=320x240:r=25:d=2,fade=out:d=2", "-pix_fmt", "yuv420p", video.path)
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        // Exit code 0 means the clip was written before the screen opens.
        assertEquals(0, make.waitFor())
        val album = ByteArrayOutputStream()
        // Robolectric numbers inserts by incrementing this counter, so the first insert gets id 1.
        // That matches the ".../1" URI registered next, and whatever the app writes to it lands in
        // album.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        // The faked duration of 2000 ms matches the 2 s clip.
        val act = open(video, 2000)

        //屏幕默认选好的时段：整段 0–2 秒
        val titleBar = act.titleBar
        (0 until titleBar.childCount).map { titleBar.getChildAt(it) }
            .first { it is TextView && it.text == "完成" }.performClick()
        // Up to 60 s are allowed because frame extraction and GIF encoding run real work. The test
        // is done once the loading dialog is gone and bytes have reached the album stream.
        MakeServer.waitFor(60000) { !act.loadingDialog.isShowing && album.size() > 0 }

        // Each file in imagesDir is one extracted frame, so the GIF must hold exactly that many
        // images.
        val frames = act.imagesDir!!.list()!!.size
        val gif = ImageIO.getImageReadersByFormatName("gif").next()
        gif.input = ImageIO.createImageInputStream(album.toByteArray().inputStream())
        // Passing true to getNumImages makes the reader scan the whole stream to count its images.
        assertEquals(frames, gif.getNumImages(true))
        // This takes the low byte, the blue channel, of the centre pixel. A white frame is near
        // 255, and the threshold of 245 leaves room for yuv420p and GIF palette rounding.
        val first = gif.read(0).let { it.getRGB(it.width / 2, it.height / 2) and 0xff }
        assertTrue("first frame white: $first", first > 245)
    }

    @Test
    fun theSelectionIsTheTimeUnderTheHandlesInnerEdges() {
        //12 秒的视频：条带上每格缩略图 1 秒
        val act = open(File(RuntimeEnvironment.getApplication().cacheDir, "long.mp4").apply { writeText("") }, 12000)
        val clip = act.findViewById<ViewGroup>(R.id.clipContainer)
        val left = act.findViewById<View>(R.id.frame_left)
        val right = act.findViewById<View>(R.id.frame_right)
        val strip = act.findViewById<RecyclerView>(R.id.recyclerview)
        // With a 12 s video each cell of the strip is one second, so the first cell's width gives
        // pixels per second.
        val cell = strip.getChildAt(0)
        // The left handle is dragged 60 px right and the right handle 30 px left, so both bounds
        // move inward.
        drag(clip, left, 60f)
        drag(clip, right, -30f)

        // This maps an x in the handles' parent to milliseconds from the start of the first cell.
        // For example, with strip.left 20, cell.left 0 and a cell width of 100, x = 80 gives 600
        // ms.
        fun msUnder(x: Float) = (x - strip.left - cell.left) / cell.width * 1000
        fun selection(name: String) = VideoCropAct::class.java.getDeclaredField(name).apply { isAccessible = true }.getLong(act)
        // The tolerance is one pixel's worth of time.
        val pxMs = 1000f / cell.width
        // The left handle's inner edge is its right side (x + width); the right handle's inner
        // edge is its x.
        assertEquals(msUnder(left.x + left.width), selection("selectStart").toFloat(), pxMs)
        assertEquals(msUnder(right.x), selection("selectEnd").toFloat(), pxMs)
    }

    @Test
    fun aLargeWideVideoKeepsItsProportions() {
        //比取景框宽也比它高的横向视频：1920×1200
        val act = open(File(RuntimeEnvironment.getApplication().cacheDir, "wide.mp4").apply { writeText("") }, 2000, 1920, 1200)
        val shown = act.stickerView.layoutParams
        // 1920/1200 = 1.6, and the shown layout size must keep that ratio within 0.02.
        assertEquals(1920f / 1200, shown.width.toFloat() / shown.height, 0.02f)
    }

    /** 手指按住滑块中间，横移 dx 后抬起 */
    private fun drag(clip: ViewGroup, handle: View, dx: Float) {
        // The handle is pressed at its centre, moved by dx in one step at 10 ms, and released at
        // 20 ms.
        val x = handle.x + handle.width / 2f
        val y = handle.y + handle.height / 2f
        clip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        clip.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0))
        clip.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0))
    }

    private fun open(video: File, ms: Long, width: Int = 320, height: Int = 240): VideoCropAct {
        val app = RuntimeEnvironment.getApplication()
        // The shadows answer only for this exact path, so the same video.path is given to the
        // activity below.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$ms")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "$width")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "$height")
        // MediaInfo takes the duration in ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(ms.toInt(), 0))
        //设备上 utilcode 自己的 provider 在启动时（主线程）初始化 Utils；宿主不合并库的清单，由测试来做
        Utils.init(app)
        val intent = Intent(app, VideoCropAct::class.java).putExtra("video_url", video.path)
        val act = Robolectric.buildActivity(VideoCropAct::class.java, intent).setup().get()
        //宿主不画界面，TextureView 拿不到 surface：像设备那样交给它一个，播放器才会建起来（进度每 20 ms 读它）
        act.stickerView.videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 320, 240)
        // Running 100 ms of the main looper lets the player setup and the first 20 ms progress
        // reads run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return act
    }
}
