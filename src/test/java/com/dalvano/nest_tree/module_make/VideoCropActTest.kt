package com.dalvano.nest_tree.module_make

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.widget.TextView
import com.dalvano.nest_tree.module_make.act.VideoCropAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Video to GIF: opened with its video, it shows the video's thumbnails, and "完成" hands the cut to ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class VideoCropActTest {

    @Test
    fun opensWithItsVideoAndStartsTheCut() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
        for (i in 0 until 10) {
            ShadowMediaMetadataRetriever.addFrame(video.path, i * 300_000L, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888))
        }
        val intent = Intent(app, VideoCropAct::class.java).putExtra("video_url", video.path)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val act = Robolectric.buildActivity(VideoCropAct::class.java, intent).setup().get()
        //宿主不画界面，TextureView 拿不到 surface：像设备那样交给它一个，播放器才会建起来（进度每 20 ms 读它）
        act.stickerView.videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 320, 240)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val thumbs = act.binding!!.clipContainer.getList()
        MakeServer.waitFor { thumbs.size == 10 && thumbs.all { it.endsWith(".jpg") } }

        val titleBar = act.titleBar
        (0 until titleBar.childCount).map { titleBar.getChildAt(it) }
            .first { it is TextView && it.text == "完成" }.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("视频处理中...", dialog.findViewById<TextView>(com.dalvano.nest_tree.lib_dialog.R.id.tvMsg).text.toString())
    }
}
