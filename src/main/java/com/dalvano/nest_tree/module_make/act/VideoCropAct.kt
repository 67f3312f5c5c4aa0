/*
 * Lets the user choose a time range of a local video, previews that range in a looping square crop
 * view, and turns it into a watermarked GIF saved to the album. Preview runs on a 20 ms handler
 * loop: it reads the video layer's frameIndex as a millisecond position, jumps back to selectStart
 * once past selectEnd, and moves the ClipContainer marker. ClipContainer callbacks update
 * selectStart and selectEnd and restart or stop that loop. Export is a fixed chain started by the
 * right title button: an ffmpeg trim, an ffmpeg frame extraction, then crop, scale and watermark
 * work on a pool thread, then a coroutine that writes the GIF. One progress view in the loading
 * dialog is shared by all stages and moves through 0, 10, 11–49, 50–95 and 100.
 */
package com.dalvano.nest_tree.module_make.act

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common.annotation.ImageFormat
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.widget.CustomVideoCropLayout
import com.dalvano.nest_tree.lib_base.action.ClickAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.utils.DisplayUtils
import com.dalvano.nest_tree.lib_base.utils.ImageUtil
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_dialog.LoadingDialog
import com.dalvano.nest_tree.lib_dialog.WaitDialog
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.ad.FramesAdapter
import com.dalvano.nest_tree.module_make.databinding.ActVideoCropBinding
import com.dalvano.nest_tree.module_make.widget.ClipContainer
import com.dalvano.nest_tree.widget_ui.CircleProgressView
import com.dalvano.nest_tree.widget_ui.stick.sticker.helper.GifHelper
import com.dalvano.nest_tree.widget_ui.video.CustomTextureLayout
import com.dalvano.nest_tree.widget_ui.video.CustomTextureView
import com.dalvano.nest_tree.widget_ui.video.ThumbUtil
import com.dalvano.nest_tree.widget_ui.video.getVideoDuration
import com.dalvano.nest_tree.widget_ui.video.getVideoHeight
import com.dalvano.nest_tree.widget_ui.video.getVideoWidth
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress(
    "DEPRECATION", "unused", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "USELESS_IS_CHECK",
    "UNNECESSARY_NOT_NULL_ASSERTION", "UNUSED_VALUE",
    "CAST_NEVER_SUCCEEDS", "REDUNDANT_ELSE_IN_WHEN"
)
/**
 * Acts as its own ClipContainer callback, video-touch listener, click handler and title-bar
 * listener, so all user input arrives in the overrides below.
 */
class VideoCropAct : AppActivity<ActVideoCropBinding, AppPresenter<*>>(),
    ClipContainer.Callback,
    CustomVideoCropLayout.OnVideoTouchListener, ClickAction, OnTitleBarListener {

    /**
     * Side in pixels of the square preview and of the background bitmap; computed in initView and
     * passed to the video layer and the frame list.
     */
    private var frameWidth = 0
    private var frameHeight = 0
    lateinit var progressView: CircleProgressView
    lateinit var stickerView: CustomTextureLayout

    /**
     * Filled only by updateVideoDuration from the VideoView; the timeline and thumbnails use
     * totalDuration instead.
     */
    private var videoDuration = 0L
    var position = 0
    private var totalDuration = 0L
    /**
     * selectStart and selectEnd bound the chosen range in milliseconds and drive the preview loop,
     * the ffmpeg -ss/-t arguments and the GIF frame delay.
     */
    private var selectStart = 0L
    private var selectEnd = 0L
    private var holdUntil = 0L
    private var thumbCount = 0

    /**
     * 缩略图之间的时间间隔（毫秒）
     */
    private var frameIntervalMs = 1000

    private val thumbUtil = ThumbUtil(this)
    private var pathList: MutableList<String> = mutableListOf()
    val loadingDialog: BaseDialog by lazy {
        LoadingDialog.Builder(this).create()
    }
    val waitDialog: BaseDialog by lazy {
        WaitDialog.Builder(this).create()
    }
    private val mAdapter by lazy { FramesAdapter() }

    private val mThreadPool: ThreadManager.ThreadPool by lazy {
        ThreadManager.getThreadPool()
    }

    /**
     * Subscriber for one ffmpeg run: videoMode 0 marks the trimming run and 1 the frame-extraction
     * run, and onFinish chains each run into the next stage.
     */
    inner class MyRxFFmpegSubscriber(var videoMode: Int) : RxFFmpegSubscriber() {

        override fun onFinish() {
            when (videoMode) {
                0 -> {
                    progressView.setProgress(10F)
                    //裁剪完毕，解析视频帧
                    extractImages()
                }
                1 -> {
                    //抽帧完成，拼接动态图
                    startFrameBuild()
                }
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            when (videoMode) {
                0 -> {}
                1 -> {
                    // Only extraction progress is shown, and only inside 11..49, so it stays above
                    // the 10 set after trimming and below the 50-plus range of the compose step.
                    if (progress in 11..49) {
                        progressView.setProgress(progress.toFloat())
                    }
                }
            }
        }

        override fun onCancel() {}
        override fun onError(message: String) {
            loadingDialog.dismiss()
            Toast.makeText(this@VideoCropAct, "视频处理失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Message 1 is the preview tick. tickProgress reschedules it every 20 ms, so the loop runs
     * until something removes message 1 (pause, video touch, a selection or preview change without
     * seeking, or onDestroy).
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                tickProgress()
            }
        }
    }

    var videoUrl = ""
    /**
     * Formats seconds with one decimal place, e.g. 7500 ms shown as 7.5.
     */
    private var decimalFormat = DecimalFormat("##0.0")
    var fileName = ""
    var label = ""
    var outputPath = ""//裁剪的视频
    private var composeBitmapList = mutableListOf<Bitmap>()
    private var framePathList = mutableListOf<String>()

    var subscriber: MyRxFFmpegSubscriber? = null
    var imagesDir: File? = null
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    /**
     * On API 26 and later, SEEK_CLOSEST seeks to the nearest frame rather than to a sync frame;
     * older versions use the int-millisecond seekTo. Exceptions are printed and swallowed.
     */
    private fun seekMediaPlayer(timeMs: Long) {
        try {
            if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer?.seekTo(timeMs, MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer!!.seekTo(timeMs.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The texture layer's frameIndex is used as a millisecond position, so seeking just writes the
     * time into it and tickProgress reads it back.
     */
    private fun seekFrame(timeMs: Long) {
        stickerView.frameIndex = timeMs.toInt()
    }

    /**
     * Past selectEnd, playback jumps back to selectStart, which makes the range loop; otherwise
     * the ClipContainer marker follows the position. Removing message 1 before sending it again
     * keeps only one tick pending.
     */
    private fun tickProgress() {
        val posMs = stickerView.frameIndex.toLong()
        if (posMs > selectEnd) {
            seekFrame(selectStart)
        } else {
            findViewById<ClipContainer>(R.id.clipContainer).setProgress(posMs, 0)
        }
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 20L)
    }

    /**
     * Enforces a 5000 ms minimum span where the video allows it. With totalDuration 20000, start
     * 3000 and end 6000 become end 8000; start 17000 and end 19000 first become end 20000, then
     * start moves back to 15000. When selectEnd already reaches totalDuration on entry, a shorter
     * span is kept.
     */
    private fun clampSelection() {
        val clipDuration = 5000L
        if (selectEnd > totalDuration) {
            selectEnd = totalDuration
        }
        if (selectStart < 0) selectStart = 0
        if (selectStart + clipDuration > selectEnd) {
            if (selectEnd < totalDuration) {
                selectEnd = min(selectStart + clipDuration, totalDuration)
                if (selectStart + clipDuration > selectEnd && selectStart > 0) {
                    selectStart = max(0, selectEnd - clipDuration)
                }
            }
        }
    }

    private fun updateVideoDuration() {
        videoDuration = binding.videoView.duration.toLong()
    }

    /**
     * Resizes only when the video is at least as tall as the view, setting the width that keeps
     * the aspect ratio at the view's height: a 600 px tall view and a 720x1280 video give 600 /
     * (1280/720) = 337. A video width equal to the view width leaves it unchanged.
     */
    private fun fitVideoWidth(view: VideoView, videoWidth: Int, videoHeight: Int) {
        val width = view.width
        val height = view.height
        if (videoWidth < width && videoHeight >= height) {
            setVideoWidth(view, (height / (videoHeight.toFloat() / videoWidth)).toInt())
        } else if (videoWidth > width && videoHeight >= height) {
            setVideoWidth(view, (height / (videoHeight.toFloat() / videoWidth)).toInt())
        }
    }

    private fun setVideoWidth(view: VideoView, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    /**
     * This override and isStatusBarEnabled both invert whatever AppActivity returns.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return !super.isStatusBarDarkFont()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_video_crop
    }

    override fun initData() {
        videoUrl = getString("video_url")
        findViewById<CustomVideoCropLayout>(R.id.videoCropLayout).addVideoLayer(videoUrl, frameWidth,
            getVideoWidth(this, videoUrl), getVideoHeight(this, videoUrl))

        // addVideoLayer must have placed a CustomTextureLayout as child 0, or this cast throws.
        stickerView = binding.videoCropLayout.getChildAt(0) as CustomTextureLayout
        findViewById<CustomVideoCropLayout>(R.id.videoCropLayout).setOnVideoTouchListener(this)
        if (!File(videoUrl).exists()) {
            Toast.makeText(
                this,
                "请更新videoPlayUrl变量为本地手机的视频文件地址",
                Toast.LENGTH_LONG
            ).show()
        }
        totalDuration = getVideoDuration(this, videoUrl)
        // The initial selection is the first 10 seconds, or the whole video if it is shorter.
        selectEnd = if (totalDuration > 10000) 10000 else totalDuration
        // Videos over 10 s get one thumbnail per second, rounded up (23500 ms gives 24); shorter
        // videos get 10 thumbnails a tenth of the length apart (8000 ms gives 800 ms).
        var frameCount = 10
        if (totalDuration > 10000) {
            frameIntervalMs = 1000
            frameCount = Math.ceil((1.0f * totalDuration / 1000).toDouble()).toInt()
        } else {
            frameIntervalMs = (totalDuration / 10).toInt()
        }
        thumbCount = frameCount

        val container = findViewById<ClipContainer>(R.id.clipContainer)
        container.initFrameList(thumbCount)
        thumbUtil.loadThumbnails(videoUrl, frameIntervalMs, thumbCount) { bitmap, index ->
            handler.post {
                findViewById<ClipContainer>(R.id.clipContainer).updateThumbnail(index, bitmap)
            }
        }
        container.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, after the first layout, when the container has a size for the timeline;
            // the listener removes itself and then starts the tick loop.
            override fun onGlobalLayout() {
                container.initTimeline(totalDuration, container.getList().size)
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                handler.sendEmptyMessageDelayed(1, 20)
            }
        })
        container.setCallback(this)
    }

    /**
     * Called when a selection edge is dragged. The preview jumps to the new start, the range is
     * clamped, and the label shows the span in seconds. The label's span is taken before
     * clampSelection and capped only at totalDuration. The tick loop restarts only while seeking
     * is true.
     */
    override fun onSelectionChange(which: Int, startMs: Long, endMs: Long, seeking: Boolean) {
        selectStart = startMs
        selectEnd = endMs
        seekFrame(selectStart)
        findViewById<AppCompatTextView>(R.id.toast_msg_tv).text = selectStart.toString()
        var selDurationMs = (selectEnd - selectStart)
        if (selDurationMs > totalDuration) selDurationMs = totalDuration
        clampSelection()
        findViewById<AppCompatTextView>(R.id.toast_msg_tv).text =
            "已选取" + decimalFormat.format(selDurationMs / 1000f) + "秒"
        findViewById<AppCompatTextView>(R.id.toast_msg_tv).visibility = View.VISIBLE
        handler.removeMessages(1)
        if (seeking) {
            handler.sendEmptyMessageDelayed(1, 20L)
        }
    }


    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    /**
     * Touching the video pauses it the same way the play button does, including stopping the tick
     * loop.
     */
    override fun onTextureTouched(texture: CustomTextureView) {
        stickerView.pause()
        binding.ivPlay.setImageResource(R.mipmap.ic_video_stop)
        isPaused = true
        handler.removeMessages(1)
    }

    /**
     * Moves the preview to the dragged position. holdUntil is set 500 ms ahead and the tick loop
     * runs again only while seeking.
     */
    override fun onPreviewChange(ms: Long, seeking: Boolean) {
        findViewById<AppCompatTextView>(R.id.toast_msg_tv).visibility = View.VISIBLE
        seekFrame(ms)
        if (seeking) {
            holdUntil = System.currentTimeMillis() + 500
        }
        handler.removeMessages(1)
        if (seeking) {
            handler.sendEmptyMessageDelayed(1, 20L)
        }
    }

    fun reservedHook() {}

    fun reservedAction() {}

    private fun reservedInit() {}

    private fun reservedPrepare() {}

    private fun reservedPlay() {}

    private fun reservedUpdate(value: Int) {}

    private fun reservedRelease() {}

    private fun reservedReset() {}


    /**
     * First export stage. The -t value is whole seconds truncated from the span, so 7800 ms trims
     * 7 s. The cut always goes to the same cache file, which the next stage reads through
     * outputPath.
     */
    fun startVideoCut() {
        (loadingDialog.contentView.findViewById<View>(R.id.tvMsg) as AppCompatTextView).text = "视频处理中..."
        loadingDialog.show()
        progressView.setProgress(0F)
        val curAudioTime = (selectEnd - selectStart).toInt() / 1000 // 剪切的时长（秒）
        outputPath = "${externalCacheDir}${File.separator}chart_cut_video.mp4" // 获得剪切完的文件路径
        // -ss takes fractional seconds (7000 ms gives 7.0). -c copy copies the streams without
        // re-encoding. -y overwrites the fixed output file from any earlier run.
        // Arguments are passed as separate array entries, so videoUrl and outputPath may contain
        // spaces.
        val cmdArray = arrayOf(
            "ffmpeg", "-y", "-ss", "${(selectStart / 1000f)}", "-t", "$curAudioTime", "-accurate_seek",
            "-i", videoUrl, "-c", "copy", "-avoid_negative_ts", "1", outputPath
        )
        // Mode 0 makes onFinish set progress to 10 and call extractImages.
        subscriber = MyRxFFmpegSubscriber(0)
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribeWith(subscriber!!)
    }

    /**
     * 抽帧命令：把视频按序号输出为图片到指定目录
     */
    fun buildImageCommand(inputPath: String?, outputDir: String?, @ImageFormat format: String): String {
        // Builds a space-separated command that resamples the input at 25 fps, sizes it to the
        // layer's video dimensions and writes images numbered by the %3d pattern, with the given
        // extension, into outputDir.
        val command = "ffmpeg -y -i %s -r 25 -s " + binding.videoCropLayout.videoWidth + "*" +
                binding.videoCropLayout.videoHeight + " -f image2 %s"
        val result = String.format(Locale.CHINESE, command, inputPath, outputDir) + "/%3d." + format
        return result
    }

    /**
     * 获取视频图片
     */
    fun extractImages() {
        // Second stage. Files left from an earlier export would be read back by buildFrames as
        // frames, because it takes every name the directory lists.
        imagesDir = File(externalCacheDir, "chart_images")
        if (!imagesDir!!.exists()) {
            imagesDir!!.mkdir()
        } else {
            //加个判断，避免出现帧错乱
            imagesDir!!.listFiles()!!.forEach {
                it.delete()
            }
        }
        val picPath = imagesDir!!.absolutePath // 图片路径
        val jpg = "jpg"// 图片格式
        val cmd = buildImageCommand(outputPath, picPath, jpg)
        // The command string is split on single spaces to form the argument array.
        val cmdArray = cmd.split(" ").toTypedArray()
        // Mode 1 reports progress in 11..49 and calls startFrameBuild when done.
        subscriber = MyRxFFmpegSubscriber(1)
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmdArray).subscribeWith(subscriber!!)
    }


    private var mediaPlayer: MediaPlayer? = null
    private var secondaryPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    var currentBitmap: Bitmap? = null
    var isPaused = false
    /**
     * Third stage, on the UI thread: sets a blank square background bitmap of frameWidth per side,
     * empties both lists from any earlier export, then hands the heavy work to the thread pool.
     */
    fun startFrameBuild() {
        val videoBitmap: Bitmap = Bitmap.createBitmap(frameWidth, frameWidth, Bitmap.Config.RGB_565)
        binding.videoCropLayout.setBackgroundBitmap(videoBitmap)
        //加个判断，避免出现帧错乱
        framePathList.clear()
        composeBitmapList.clear()
        mThreadPool.execute {
            buildFrames()
        }


    }

    /**
     * Runs on a pool thread. Frames are ordered by the integer before the first dot of each file
     * name, since File.list guarantees no order; a name whose prefix is not an integer makes toInt
     * throw.
     */
    private fun buildFrames() {
        val file = imagesDir
        //获取图片
        val dirs: File = File(file!!.path)
        val ff = dirs.list()
        val length = ff!!.size
        val fileNameList = dirs.list()

        val fileNameNumberList: Array<Int?> =
            arrayOfNulls(fileNameList!!.size)
        fileNameList.forEachIndexed { first, second ->
            fileNameNumberList[first] =
                second.substring(0, second.indexOf(".")).toInt()
        }
        fileNameNumberList!!.sort()
        fileNameNumberList.forEachIndexed { index, value ->
            synchronized(this@VideoCropAct) {
                // The path is rebuilt from the sorted number, zero-padded to three digits, with a
                // .jpg extension.
                val framePath = "${imagesDir!!.path}${File.separator}" + value.toString().padStart(3, '0') + ".jpg"
                framePathList.add(framePath)
            }
        }
        // framePathList was emptied in startFrameBuild, so this holds when each listed file was
        // added once.
        if (framePathList.size == length) {
            binding.videoCropLayout.setFrameList(framePathList, frameWidth)

            //生成动图
            binding.videoCropLayout.frameBitmapList.forEach {
                synchronized(this@VideoCropAct) {
                    val videoFrame = binding.videoCropLayout.cropFrame(it)
                    val videoFrameCrop = ImageUtil.scaleBitmap(videoFrame, 240, 240)

                    val result = ImageUtil.drawTextToLeftTop(
                        context,
                        videoFrameCrop,
                        "示例水印", 3, Color.parseColor("#ffffff"), 4, 4
                    )
                    composeBitmapList.add(result)
                    // Progress is the share of frames done. It is shown only strictly between 50
                    // and 90, then jumps to 95 on the last frame: with 40 frames, frame 21 shows
                    // 52.5, while frames 36 to 39 (90 and above) show nothing new.
                    val progress =
                        composeBitmapList.size.toFloat() / binding.videoCropLayout.frameBitmapList.size * 100
                    if (progress > 50 && progress < 90) {
                        runOnUiThread { progressView.setProgress(progress) }
                    } else{
                        if (composeBitmapList.size == binding.videoCropLayout.frameBitmapList.size) {
                            runOnUiThread { progressView.setProgress(95F) }
                        }
                    }
                }
            }
            if (composeBitmapList.size == binding.videoCropLayout.frameBitmapList.size) {
                // The selected span is spread over all frames in integer milliseconds: 8000 ms
                // over 200 frames gives 40 ms per frame.
                val frameDelay = (selectEnd - selectStart) / length
                // The GIF is written on the IO dispatcher. Progress 100, the album save and the
                // dialog dismissal happen only when the returned path is not empty.
                GlobalScope.launch {
                    var gifPath = ""
                    withContext(Dispatchers.IO) {
                        gifPath = GifHelper().generateGIF(composeBitmapList, frameDelay)
                        if (!TextUtils.isEmpty(gifPath)) {
                            runOnUiThread { progressView.setProgress(100F) }
                            ImageUtils.saveToAlbum(gifPath, 1)
                            runOnUiThread { loadingDialog.dismiss() }
                        }
                    }
                }
            }
        }
    }

    /**
     * The right title button ("完成") starts the export chain.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        super<AppActivity>.onRightClick(titleBar)
        startVideoCut()
    }

    /**
     * Toggles playback based on isPaused, stopping or restarting the tick loop along with it.
     */
    override fun onClick(view: View?) {
        super<AppActivity>.onClick(view)
        if (view == binding.ivPlay) {
            if (!isPaused) {
                stickerView.pause()
                isPaused = true
                binding.ivPlay.setImageResource(R.mipmap.ic_video_stop)
                handler.removeMessages(1)
            } else {
                stickerView.start()
                isPaused = false
                binding.ivPlay.setImageResource(R.mipmap.ic_video_playing)
                handler.sendEmptyMessageDelayed(1, 20)
            }
        }
    }

    override fun getTitleBarId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping every pending message and posted runnable stops the tick loop and any queued
        // thumbnail updates.
        handler.removeCallbacksAndMessages(null)
    }

    override fun initView() {
        titleBar.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_202020
                )
            )
            setLineVisible(false)
            setLeftIcon(R.mipmap.ic_common_title_white_close)
            setRightTitle("完成")
            setRightTitleSize(2, 16F)
            setRightTitleColor(
                ContextCompat.getColor(
                    context,
                    R.color.chart_color_d2
                )
            )
        }

        // Shared by every export stage; reading contentView here creates the lazy loading dialog.
        progressView =
            loadingDialog.contentView.findViewById<CircleProgressView>(R.id.progressView)

        setOnClickListeners(binding.ivPlay)
        // The preview square is the screen width minus 30 dp on each side, and the 240-unit scale
        // cancels out. On a 1080 px screen where 30 dp is 90 px, both sides come to 900.
        val max = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 30f) * 2
        val unit = max / 240F
        frameWidth = Math.round(240 * unit)
        frameHeight = Math.round(240 * unit)

        findViewById<CardView>(R.id.cardView).also {
            val layoutParams =
                LinearLayoutCompat.LayoutParams(frameWidth, frameHeight)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.setMargins(0, DisplayUtils.dp2px(context, 50F).toInt(), 0, 0)
            it.layoutParams = layoutParams
        }
    }
}
