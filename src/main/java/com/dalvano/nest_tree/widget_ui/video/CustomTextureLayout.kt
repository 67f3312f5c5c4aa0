/*
 * Plays a video file through MediaPlayer onto a TextureView hosted by the scalable
 * CustomTextureView base. setVideoPath only installs a surface listener. Once the texture becomes
 * available, that listener optionally enlarges the layout to reach whSize, wraps the
 * SurfaceTexture in a Surface, builds a player and prepares it asynchronously. Playback then
 * starts on prepare and restarts on completion. When the texture is destroyed, the player and
 * Surface are torn down. pause, start, stop, release2 and frameIndex all act on that one player
 * field, so they need the texture to have become available first.
 */
package com.dalvano.nest_tree.widget_ui.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max

class CustomTextureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var whSize: Int = 0,
) : CustomTextureView(context, attrs, defStyleAttr) {
    /**
     * Per-id cache of findViewById results for findCachedView; only non-null views are stored.
     */
    private var viewCache2: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Starts playback as soon as prepareAsync finishes, so no explicit start call is needed after
     * setVideoPath.
     */
    private val preparedListener =
        MediaPlayer.OnPreparedListener { mediaPlayer -> startPlayer(mediaPlayer) }

    val listener: MediaPlayer.OnPreparedListener
        get() = preparedListener

    private var mediaPlayer: MediaPlayer? = null

    private fun startPlayer(mediaPlayer1: MediaPlayer) {
        mediaPlayer1.start()
    }

    private var surface: Surface? = null

    /**
     * This is the MediaPlayer position in milliseconds; it reads 0 while no player exists. The
     * playback methods below need onSurfaceTextureAvailable to have created mediaPlayer first.
     */
    var frameIndex: Int
        get() = mediaPlayer?.currentPosition ?: 0
        set(startTime) {
            // Does nothing while no player exists, for example before the texture is available or
            // after it was destroyed.
            mediaPlayer?.seekTo(startTime)
        }

    /**
     * Called from the base class init, before this class's own property initializers have run, so
     * it must not use viewCache2 or preparedListener.
     */
    override fun createVideoView(context: Context?): View {
        // 根据传入的 Context 返回对应的视图对象
        videoView = TextureView(context!!)
        return videoView
    }

    /**
     * Fits the player size inside the phone box and keeps its aspect ratio by dividing both sides
     * by the larger ratio. Example: phone 1080x1920 and player 1920x1080 give ratios 0.5625 and
     * 1.778, so the result is ceil(1920/1.778)=1080 by ceil(607.5)=608. A negative phoneWidth is
     * treated as 1920.
     */
    fun createVideoLayoutParams(
        phoneWidth: Int,
        phoneHeight: Int,
        playerWidth: Int,
        playerHeight: Int,
    ): FrameLayout.LayoutParams {
        val widthRatio: Double = playerHeight * 1.0 / phoneHeight
        val heightRatio: Double = playerWidth * 1.0 / (if (phoneWidth < 0) 1920 else phoneWidth)
        val ratioDiff = max(widthRatio.toDouble(), heightRatio)

        val videoWidth = ceil(playerWidth * 1.0 / ratioDiff).toInt()
        val videoHeight = ceil(playerHeight * 1.0 / ratioDiff).toInt()

        return FrameLayout.LayoutParams(videoWidth, videoHeight)
    }

    /**
     * Assigned by createVideoView during base construction, so it is already set when setVideoPath
     * runs.
     */
    lateinit var videoView: TextureView


    /**
     * 暂停
     */
    fun pause() {
        // Throws NullPointerException if no player exists yet, and the same holds for start, stop
        // and release2.
        mediaPlayer!!.pause()
    }

    /**
     * 释放
     */
    fun release2() {
        mediaPlayer!!.release()
    }

    /**
     * 开始
     */
    private fun startOnCompletion(mCustomTextureLayout: CustomTextureLayout, iMediaPlayer: MediaPlayer) {
        // Both parameters are ignored; calling start on the completed field player plays the video
        // again from the beginning, so playback loops.
        mediaPlayer!!.start()

    }

    /**
     * 开始
     */
    fun start() {
        mediaPlayer!!.start()
    }

    /**
     * 停止
     */
    fun stop() {
        mediaPlayer!!.stop()
    }

    fun setVideoPath(path: String) {
        videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Enlarges the layout by the ratio it falls short. Example: width 540 with whSize
                // 1080 calls rotate(2.0), which doubles the scale up to the 5x clamp. A zero width
                // gives an infinite factor, which the setter clamps to 5.
                if (this@CustomTextureLayout.width < whSize) {
                    rotate(whSize.toFloat() / this@CustomTextureLayout.width)
                }
                this@CustomTextureLayout.surface = Surface(surface)
                // Each availability creates a fresh player, and onSurfaceTextureDestroyed nulls
                // the previous one.
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setSurface(this@CustomTextureLayout.surface)
                mediaPlayer!!.setOnCompletionListener { startOnCompletion(this@CustomTextureLayout, it) }
                try {
                    mediaPlayer!!.setDataSource(path)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // On a bad path the player stays unprepared with its surface set, so nothing
                    // plays.
                    return
                }
                // Preparation runs in the background, and preparedListener starts playback when it
                // completes.
                mediaPlayer!!.prepareAsync()
                mediaPlayer!!.setOnPreparedListener(listener)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {}

            // Returning true lets the TextureView release the SurfaceTexture. The player is
            // stopped and released first so it no longer renders into it.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                mediaPlayer!!.pause()
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                // Clearing the field makes frameIndex read 0 until the texture becomes available
                // again.
                mediaPlayer = null
                this@CustomTextureLayout.surface?.release()
                this@CustomTextureLayout.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * Overrides the base cache, so only viewCache2 is used for this class.
     */
    override fun clearCachedViews() {
        viewCache2.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view: View? = viewCache2[id]
        // Misses are not cached, so an id not found is searched again on every call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache2[id] = view
        }
        return view
    }
}
