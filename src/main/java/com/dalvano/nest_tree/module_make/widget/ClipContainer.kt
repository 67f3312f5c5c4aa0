/*
 * Scrubs a video timeline. A horizontal strip of thumbnails can be scrolled, and the user drags
 * two handles over it to mark a time span. A progress line is also placed on the strip.
 * `initFrameList` creates the thumbnail slots and `updateThumbnail` fills them in. `initTimeline`
 * must then run after layout to set the pixel-to-time scale, which `setProgress` and the selection
 * reports need. Touches that land on a handle are intercepted so it can be dragged. Dragging a
 * handle, or letting the strip stop scrolling, reports the new start and end times through
 * `Callback`.
 */
package com.dalvano.nest_tree.module_make.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.ad.FramesAdapter
import kotlin.math.min

// RecyclerView扩展函数
fun RecyclerView.getFirstVisibleItemInfo(): Triple<Int, Int, Int> {
    // The cast throws unless the RecyclerView uses a LinearLayoutManager. The result holds the
    // first visible position, the pixels it is scrolled past, and the total scroll, which assumes
    // every item has the same width. For example, position 3 with items 100 wide and left at -40
    // gives (3, 40, 340).
    val layoutManager = layoutManager as LinearLayoutManager
    val firstPosition = layoutManager.findFirstVisibleItemPosition()
    // If no view is attached for that position, both offsets are reported as zero.
    val view = layoutManager.findViewByPosition(firstPosition) ?: return Triple(firstPosition, 0, 0)

    val itemWidth = view.width
    val leftOffset = view.left
    val totalOffset = -leftOffset + (firstPosition * itemWidth)

    return Triple(firstPosition, -leftOffset, totalOffset)
}

/**
 * 视频时间轴：缩略图条带（recyclerview）、左右两个滑块（frame_left、frame_right）圈出选取的时段，
 * 播放进度线（clip_play_progress_ll）。两个滑块之间的条带对应前 10 秒（视频不足 10 秒时为全长），
 * 更长的视频可横向滚动条带。
 */
class ClipContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callback {
        /** 选取的时段变了：which 0 为左滑块，1 为右滑块，2 为条带滚动 */
        fun onSelectionChange(which: Int, startMs: Long, endMs: Long, seeking: Boolean)

        fun onPreviewChange(ms: Long, seeking: Boolean)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var frameLeft: View
    private lateinit var frameRight: View
    private lateinit var progressView: View
    private val adapter = FramesAdapter()
    private val frames = mutableListOf<String>()
    private var callback: Callback? = null
    /**
     * Milliseconds per strip pixel. It stays 0 until `initTimeline` succeeds, and `setProgress`
     * does nothing while it is 0.
     */
    private var msPerPx = 0f
    /**
     * The handle grabbed on ACTION_DOWN. When it is null, touches are left to the default
     * handling.
     */
    private var dragging: View? = null
    private var downX = 0f
    private var downTranslation = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById(R.id.recyclerview)
        frameLeft = findViewById(R.id.frame_left)
        frameRight = findViewById(R.id.frame_right)
        progressView = findViewById(R.id.clip_play_progress_ll)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The span is reported only once scrolling settles, with `which` set to 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) notifySelection(2)
            }
        })
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** count 个还没有图的缩略图位 */
    fun initFrameList(count: Int) {
        frames.clear()
        // Empty paths act as placeholders until `updateThumbnail` supplies real images.
        repeat(count) { frames.add("") }
        adapter.setFrames(frames)
    }

    /** 第 index 个缩略图（图片文件路径） */
    fun updateThumbnail(index: Int, path: String) {
        // Indices outside the slot list are ignored.
        if (index in frames.indices) {
            frames[index] = path
            adapter.updateItem(index, path)
        }
    }

    /**
     * Returns the same list that `updateThumbnail` changes, not a snapshot of it.
     */
    fun getList(): List<String> = frames

    /** 按时长和缩略图数排好条带，两个滑块放回两端 */
    fun initTimeline(totalMs: Long, count: Int) {
        // The strip is the width between the two handles. For example, 1000 wide with 50-wide
        // handles leaves 900. A 30 s video is capped at 10000 ms, giving about 11.1 ms/px, and 20
        // thumbnails are clamped to 10, each 90 wide. Before layout the width is 0 and the method
        // returns without changing anything.
        val stripWidth = width - frameLeft.width - frameRight.width
        if (stripWidth <= 0) return
        msPerPx = min(totalMs, 10000L) / stripWidth.toFloat()
        adapter.setItemWidth(stripWidth / count.coerceIn(1, 10))
        adapter.notifyDataSetChanged()
        frameLeft.translationX = 0f
        frameRight.translationX = 0f
    }

    /** 播放进度线移到 ms 处 */
    fun setProgress(ms: Long, which: Int) {
        if (msPerPx <= 0f) return
        // Converts the time to strip pixels and subtracts the scroll, so the line follows the
        // visible part of the strip.
        progressView.translationX = ms / msPerPx - scrollOffset()
    }

    private fun scrollOffset(): Int = recyclerView.getFirstVisibleItemInfo().third

    /** 条带上 x 处对应的时间 */
    private fun msAt(x: Float): Long = ((scrollOffset() + x) * msPerPx).toLong().coerceAtLeast(0L)

    private fun notifySelection(which: Int) {
        // The span runs from the left handle's right edge to the right handle's left edge.
        val start = msAt(frameLeft.x + frameLeft.width)
        val end = msAt(frameRight.x)
        callback?.onSelectionChange(which, start, end, true)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // The hit test checks only `x`. The left handle is checked first, so it wins if the
            // two overlap.
            dragging = listOf(frameLeft, frameRight).firstOrNull { ev.x >= it.x && ev.x <= it.x + it.width }
            downX = ev.x
            downTranslation = dragging?.translationX ?: 0f
        }
        // Claims the gesture only when a handle was hit, so any other touch still scrolls the
        // strip.
        return dragging != null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handle = dragging ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Translation is measured from each handle's laid-out position. The left handle
                // moves right from 0 and stops half a handle short of the right one. The right
                // handle moves only left, stopping by the same gap.
                val gap = frameLeft.width / 2f
                handle.translationX = if (handle === frameLeft) {
                    (downTranslation + event.x - downX).coerceIn(0f, frameRight.x - frameLeft.width - gap - frameLeft.left)
                } else {
                    (downTranslation + event.x - downX).coerceIn(frameLeft.x + frameLeft.width + gap - frameRight.left, 0f)
                }
                notifySelection(if (handle === frameLeft) 0 else 1)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On release, a preview of the selection start is requested with seeking false.
                callback?.onPreviewChange(msAt(frameLeft.x + frameLeft.width), false)
                dragging = null
            }
        }
        return true
    }
}
