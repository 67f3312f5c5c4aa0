/*
 * Draws a horizontal frame-range picker for video cropping: two bitmap handles mark the kept
 * range, translucent masks cover the parts outside it, and a thin rounded bar marks the current
 * frame with a frame-number label. Callers set frameCount and the start and end indices before
 * layout. onMeasure strips padding into contentWidth and contentHeight, onSizeChanged turns the
 * indices into handle rectangles, and the first onDraw creates the bar. onTouchEvent picks a drag
 * mode on ACTION_DOWN. On each ACTION_MOVE it shifts the chosen handle or bar by the finger's
 * change in x, clamps it, and sets currentFrame to the ceiling of that x over frameWidth.
 */
package com.dalvano.nest_tree.widget_ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.DisplayUtils

import kotlin.math.ceil

/**
 * 视频裁剪时间选择控件
 */

class VideoCropView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    // Measured size minus padding, set in onMeasure; all handle, mask and bar coordinates are
    // computed in this space starting from 0.
    private var contentWidth = 0
    private var contentHeight = 0

    private val maxProgress = 100
    // Kept in 0..maxProgress: setProgress rejects values outside 0..100, and dragging either
    // handle resets it to 0.
    private var progress = 0


    // touchMargin is derived from this pixel width; for example, 120 px gives a touchMargin of 120
    // / 2 + 2 = 62.
    private val handleHitWidth = CommonUtils.dpToPx(40f)
    var totalCount = 0
    private var maxWidth = 0

    // Frame under the last dragged handle or bar, found by a ceiling and capped at frameCount; it
    // is 0 until the first drag, and onDraw hides the label while it is 0.
    private var currentFrame = 0

    // Pixels per frame, overwritten in onSizeChanged, so a value set earlier through setFrameW or
    // mFrameW is replaced at the next size change.
    private var  frameWidth = 0
    private var  frameCount = 0
    // startIndex and endIndex are read only in onSizeChanged to place the handles, so later
    // changes show only after the size changes again.
    private var  startIndex = 0
    private var endIndex = 0

    // Rebuilt on every layout pass by initTrackRect.
    private lateinit var trackRect: RectF


    private lateinit var spareRect: RectF

    // Null until the first onDraw creates it; setStartFrame, setEndFrame and ACTION_MOVE
    // dereference it, so they need the view to have drawn once.
    private var progressRect: RectF? = null
    // Hit areas and draw positions of the two handles, first created in onSizeChanged; onDraw and
    // onTouchEvent assert them non-null.
    private var startFrameRect: RectF? = null
    private var endFrameRect: RectF? = null

    // These properties share backing fields with the set methods below; neither path invalidates
    // the view.
    var mFrameW: Int
        get() = this.frameWidth
        set(mWidth) {
            this.frameWidth = mWidth
        }

    var mFrameCount: Int
        get() = this.frameCount
        set(maxCount) {
            this.frameCount = maxCount
        }

    var mStartIndex: Int
        get() = this.startIndex
        set(start) {
            this.startIndex = start
        }

    var mEndIndex: Int
        get() = this.endIndex
        set(end) {
            this.endIndex = end
        }

    // Smallest gap kept between the start handle's right edge and the end handle's left edge while
    // either handle is dragged.
    private val touchMargin: Int = handleHitWidth / 2 + 2

    // Chosen on each ACTION_DOWN and kept for the rest of the gesture; NONE only applies before
    // the first touch.
    private var scrollMode = ScrollModeEnum.SCROLL_MODE_NONE // 拖动模式 0=不允许拖动 1=左边 2=右边 3=播放进度

    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private lateinit var mLeftBitmap: Bitmap
    private lateinit var mRightBitmap: Bitmap

    // Decodes both handle images once; every handle-width calculation uses mLeftBitmap's width,
    // for the end handle as well.
    init {
        mLeftBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_frame_move_left)
        mRightBitmap  = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_frame_move_right)
    }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.chart_color_68)
        strokeWidth = CommonUtils.dpToPx(1f).toFloat()
    }

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = Color.parseColor("#202020")
        // Alpha is set after color, so the mask draws at 120 of 255 opacity.
        alpha = 120
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.white)
        strokeWidth = CommonUtils.dpToPx(1f).toFloat()
    }

    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = DisplayUtils.spToPx(context, 7f)
        style = Paint.Style.FILL
        isAntiAlias = true
        // Centred alignment makes the x passed to drawText the label's horizontal midpoint.
        textAlign = Paint.Align.CENTER
    }

    private var spareOffsetH = 0f
    private var spareOffsetI = 0f
    private var spareOffsetJ = 0f
    private var spareOffsetKk = 0f
    private var spareOffsetK = 0f
    private var spareRatio = 0f
    private var spareFlagS = false
    private var spareFlagT = false

    private  val  progressRatio: Float
        get() {
            // Example: progress 25 gives 25 / 100 = 0.25.
            return progress / (maxProgress * 1.0f)
        }
    private val frameLeft: Float
        get() {
            return paddingStart.toFloat()
        }
    private val frameTop: Float
        get() {
            return paddingTop.toFloat()
        }
    // Derived from contentHeight, which onMeasure has already reduced by the vertical padding,
    // minus paddingBottom once more.
    private val  frameBottom: Float
        get() {
            return (contentHeight - paddingBottom).toFloat()
        }
    private val  frameRight: Float
        get() = (contentWidth - paddingEnd).toFloat()

    // Starts at the start handle's right edge after onSizeChanged and then follows the finger's x
    // on every move.
    private var cropRightX = 0F

    private var downX = 0F

    private var cropRect:RectF? = null
    private var spareRectX : RectF? =null
    // Spans the full content width, inset 4 dp top and bottom; onLayout calls it after onMeasure
    // has set contentWidth and contentHeight.
    public  fun initTrackRect() {
        trackRect = RectF(0f,CommonUtils.dpToPx(4f).toFloat(), contentWidth.toFloat(), (contentHeight.toFloat() - CommonUtils.dpToPx(4f).toFloat()))
    }
    public val currentFrameIndex:Int
    get()= currentFrame

    // Same ratio as progressRatio, e.g. progress 40 gives 0.4.
    public  val currentRatio: Float
    get() = progress * 0.01f


    // False makes the next onDraw re-create progressRect at the horizontal centre, and skip the
    // label on that pass.
    private var progressInitialized = false
    /**
     * 设置开始帧
     */
    fun setStartFrame() {
        // Puts the start handle flush against the bar's left side, handleWidth wide; handleWidth
        // stays 0 until onSizeChanged runs.
        startFrameRect = RectF(progressRect!!.left - handleWidth, CommonUtils.dpToPx(10f).toFloat(), progressRect!!.left, contentHeight.toFloat())
        postInvalidate()
    }

    /**
     * 设置结束帧
     */
    fun setEndFrame() {
        // Mirror of setStartFrame: the end handle starts at the bar's right edge.
        endFrameRect = RectF(progressRect!!.right, CommonUtils.dpToPx(10f).toFloat(), progressRect!!.right  + handleWidth, contentHeight.toFloat())
        postInvalidate()
    }

    // These setters only store values; frameCount and the indices take effect in onSizeChanged, so
    // set them before the view is sized.
    fun setEndFrameIndex(endIndex: Int) {
        this.endIndex = endIndex
    }

    fun setFrameCount(count: Int) {
        frameCount = count
    }

    fun setFrameW(frame: Int) {
        frameWidth = frame
    }

    fun setStartFrameIndex(startIndex: Int) {
        this.startIndex = startIndex
    }

    fun setTotalFrame(size: Int) {
        totalCount = size
    }

    /**
     * 设置初始帧
     */
    fun setInitialFrame(){
        // Returns both handles to the outer edges and clears progressInitialized, so the next draw
        // re-centres the bar.
        startFrameRect = RectF(0F, CommonUtils.dpToPx(10f).toFloat(), mLeftBitmap.width.toFloat(), contentHeight.toFloat())
        endFrameRect = RectF( contentWidth.toFloat() - mLeftBitmap.width, CommonUtils.dpToPx(10f).toFloat(),  contentWidth.toFloat() , contentHeight.toFloat())
        progress = 0
        progressInitialized = false
        postInvalidate()
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // Out-of-range values are ignored rather than clamped.
        if (progress in 0..100) {
            this.progress = progress
            invalidate()
        }
    }

    private var handleWidth = 0F

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val handleGap = mLeftBitmap.height
        //绘制蒙层
        canvas!!.drawRect(RectF().also {
            it.left = 0f
            it.top = CommonUtils.dpToPx(10f).toFloat()
            // The left mask ends 4 dp inside the start handle, and the right mask below starts 4
            // dp inside the end handle.
            it.right = startFrameRect!!.left + CommonUtils.dpToPx(4f).toFloat()
            it.bottom = contentHeight.toFloat()
        }, maskPaint)
        canvas.drawRect(RectF().also {
            it.left = endFrameRect!!.right - CommonUtils.dpToPx(4f).toFloat()
            it.top = CommonUtils.dpToPx(10f).toFloat()
            it.right = contentWidth.toFloat()
            it.bottom = contentHeight.toFloat()
        }, maskPaint)

        //绘制上下两条横线
        canvas.drawLine(startFrameRect!!.right, CommonUtils.dpToPx(10.5f).toFloat(), endFrameRect!!.left, CommonUtils.dpToPx(10.5f).toFloat(), linePaint)
        // With the line above, this frames the kept range between the handles' inner edges, at
        // 10.5 dp and at the content bottom.
        canvas.drawLine(startFrameRect!!.right,(contentHeight).toFloat(), endFrameRect!!.left, (contentHeight).toFloat(), linePaint)

        //绘制左右滑块
        canvas.drawBitmap((mLeftBitmap), startFrameRect!!.left, CommonUtils.dpToPx(10f).toFloat(), bitmapPaint)
        canvas.drawBitmap((mRightBitmap), endFrameRect!!.left, CommonUtils.dpToPx(10f).toFloat(), bitmapPaint)


        // 初始化进度
        if(!progressInitialized){
            // Runs on the first draw after construction or setInitialFrame, placing a 2 dp wide
            // bar at the centre; for a 1000 px content width it starts at x 500.
            progressRect = RectF()
            progressRect?.left = contentWidth * 0.5f
            progressRect?.top = CommonUtils.dpToPx(10f).toFloat()
            progressRect?.right = contentWidth * 0.5f + CommonUtils.dpToPx(2f).toFloat()
            progressRect?.bottom = startFrameRect!!.bottom
            progressInitialized = true
        }else if(currentFrame != 0){
            // The label's baseline sits 5 dp from the top, above the handles at 10 dp, centred
            // just right of the bar's left edge.
            canvas.drawText(
                currentFrame.toString() + "帧",
                progressRect!!.left + CommonUtils.dpToPx(0.5f).toFloat(),
                CommonUtils.dpToPx(5f).toFloat(),
                textPaint
            )
        }
        //绘制播放进度
        canvas.drawRoundRect(
            progressRect!!,
            CommonUtils.dpToPx(2f).toFloat(),
            CommonUtils.dpToPx(2f).toFloat(),
            borderPaint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initTrackRect()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes whatever their mode, reports them as the measured size, then
        // removes padding for internal geometry.
        contentWidth  = MeasureSpec.getSize(widthMeasureSpec)
        contentHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(contentWidth, contentHeight)
        contentWidth = contentWidth - paddingLeft - paddingRight
        contentHeight = contentHeight - paddingTop - paddingBottom
        maxWidth = contentWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 去掉两侧手柄后按帧数平分宽度
        frameWidth = (contentWidth - mLeftBitmap.width * 2) / frameCount
        startFrameRect = RectF()
        if (startIndex != 0) {
            // Example: startIndex 5 with frameWidth 46 puts the handle at x 230 to 270 for a 40 px
            // image.
            startFrameRect!!.left = (frameWidth * startIndex).toFloat()
            startFrameRect!!.top = CommonUtils.dpToPx(10f).toFloat()
            startFrameRect!!.right = (frameWidth * startIndex).toFloat() + mLeftBitmap.width
            startFrameRect!!.bottom = contentHeight.toFloat()
        } else {
            startFrameRect!!.left = 0f
            startFrameRect!!.top = CommonUtils.dpToPx(10f).toFloat()
            startFrameRect!!.right = mLeftBitmap.width.toFloat()
            startFrameRect!!.bottom = contentHeight.toFloat()
        }
        endFrameRect = RectF()
        // An endIndex of 0 counts as frameCount and pins the end handle to the right edge.
        if (endIndex == 0 || endIndex == frameCount) {
            endFrameRect!!.left = contentWidth.toFloat() - mLeftBitmap.width
            endFrameRect!!.top = CommonUtils.dpToPx(10f).toFloat()
            endFrameRect!!.right = contentWidth.toFloat()
            endFrameRect!!.bottom = contentHeight.toFloat()
        } else {
            // Example: endIndex 15 with frameWidth 46 gives x 690 to 730 for a 40 px image.
            endFrameRect!!.left = endIndex.toFloat() * frameWidth
            endFrameRect!!.top = CommonUtils.dpToPx(10f).toFloat()
            endFrameRect!!.right = (frameWidth * endIndex).toFloat() + mLeftBitmap.width
            endFrameRect!!.bottom = contentHeight.toFloat()
        }
        cropRightX = startFrameRect!!.right
        handleWidth = mLeftBitmap.width.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view;
        // actions other than down, move and up go to View's own handling.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                scrollMode = when {
                    // The start handle is tested first, so a touch where both rectangles overlap
                    // drags the start handle; a touch anywhere else, masks included, drags the
                    // bar.
                    startFrameRect!!.contains(event.x, event.y) -> {
                        ScrollModeEnum.SCROLL_MODE_LEFT
                    }
                    endFrameRect!!.contains(event.x, event.y) -> {
                        ScrollModeEnum.SCROLL_MODE_RIGHT
                    }
                    else -> {
                        ScrollModeEnum.SCROLL_MODE_PROGRESS
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // downX is reset after every move, so offsetX is the change since the previous
                // event, not since the touch began.
                val offsetX = event.x - downX
                when (scrollMode) {
                    ScrollModeEnum.SCROLL_MODE_LEFT -> {
                        // 移动左侧手柄
                        startFrameRect!!.left += offsetX
                        startFrameRect!!.right += offsetX // 保持宽度，使矩形随手柄滑动

                        // 限制左侧手柄的位置
                        if (startFrameRect!!.left < 0) {
                            startFrameRect!!.left = 0f
                            startFrameRect!!.right = mLeftBitmap.width.toFloat()
                        }
                        // Example: end handle left 700 and touchMargin 62 cap the start handle's
                        // right edge at 638, and its left at 598 for a 40 px image.
                        if (startFrameRect!!.right > endFrameRect!!.left - touchMargin) {
                            startFrameRect!!.right = endFrameRect!!.left - touchMargin
                            startFrameRect!!.left = startFrameRect!!.right - mLeftBitmap.width
                        }

                        // Dragging a handle snaps the bar to that handle's inner edge.
                        progress = 0

                        // 更新进度矩形
                        progressRect!!.left = startFrameRect!!.right
                        progressRect!!.top = CommonUtils.dpToPx(10f).toFloat()
                        progressRect!!.right = startFrameRect!!.right + CommonUtils.dpToPx(2f).toFloat()
                        progressRect!!.bottom = startFrameRect!!.bottom

                        // 计算并更新当前帧
                        currentFrame = ceil((startFrameRect!!.right / (frameWidth * 1.0)).toDouble()).toInt()
                        if (currentFrame > frameCount) {
                            currentFrame = frameCount
                        }
                        invalidate() // 重新绘制
                    }

                    ScrollModeEnum.SCROLL_MODE_RIGHT -> {
                        // 移动右侧手柄
                        endFrameRect!!.left += offsetX
                        endFrameRect!!.right += offsetX // 保持宽度，使矩形随手柄滑动

                        // 限制右侧手柄的位置
                        if (endFrameRect!!.right > contentWidth) {
                            endFrameRect!!.right = contentWidth.toFloat()
                            endFrameRect!!.left = endFrameRect!!.right - mLeftBitmap.width
                        }
                        // The end handle's left edge is kept touchMargin past the start handle's
                        // right edge.
                        if (endFrameRect!!.left < startFrameRect!!.right + touchMargin) {
                            // Example: start handle right edge 270 and touchMargin 62 hold the end
                            // handle's left edge at 332 or beyond.
                            endFrameRect!!.left = startFrameRect!!.right + touchMargin
                            endFrameRect!!.right = endFrameRect!!.left + mLeftBitmap.width
                        }

                        progress = 0

                        // 更新进度矩形
                        progressRect!!.left = endFrameRect!!.left - CommonUtils.dpToPx(2f).toFloat()
                        progressRect!!.top = CommonUtils.dpToPx(10f).toFloat()
                        progressRect!!.right = endFrameRect!!.left
                        progressRect!!.bottom = startFrameRect!!.bottom

                        // 计算并更新当前帧
                        currentFrame = ceil((endFrameRect!!.left / (frameWidth * 1.0)).toDouble()).toInt()
                        if (currentFrame > frameCount) {
                            currentFrame = frameCount
                        }
                        invalidate() // 重新绘制
                    }

                    ScrollModeEnum.SCROLL_MODE_PROGRESS -> {
                        // This band leaves out one handle width at each outer edge, whatever the
                        // handles' current positions; while the finger is outside it the bar does
                        // not move, though downX still updates.
                        val minX = handleWidth
                        val maxX = contentWidth - handleWidth

                        // 更新进度矩形位置
                        if (event.x in minX..maxX) {
                            progressRect!!.left += offsetX
                            progressRect!!.right += offsetX

                            // While dragged, the bar's top moves up to 7 dp, 3 dp above the 10 dp
                            // used for it elsewhere.
                            progressRect!!.top = CommonUtils.dpToPx(7f).toFloat() // 留出适当的距离

                            // 限制进度矩形的边界，确保不会超出手柄范围
                            if (progressRect!!.left < handleWidth) {
                                progressRect!!.left = handleWidth.toFloat()
                                progressRect!!.right = handleWidth + CommonUtils.dpToPx(2f).toFloat()
                            } else if (progressRect!!.right > contentWidth - handleWidth) {
                                progressRect!!.right = contentWidth - handleWidth.toFloat()
                                progressRect!!.left = progressRect!!.right - CommonUtils.dpToPx(2f).toFloat()
                            }

                            // Same ceiling rule, taken from the bar's left edge, so at the lowest
                            // band edge of one handle width the frame is ceil(handleWidth /
                            // frameWidth).
                            currentFrame = ceil((progressRect!!.left / (frameWidth * 1.0)).toDouble()).toInt()
                            if (currentFrame > frameCount) {
                                currentFrame = frameCount
                            }
                            invalidate() // 重新绘制
                        }
                    }
                    else -> {}
                }
                // Updated after every move in every mode, so the next offsetX is measured from
                // this position.
                downX = event.x
                cropRightX = event.x
            }

            // Releasing leaves the handles, the bar and scrollMode as they are.
            MotionEvent.ACTION_UP -> {

            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    // NONE is only the starting mode; every ACTION_DOWN picks one of the other three.
    enum class ScrollModeEnum(val value: Int) {
        SCROLL_MODE_NONE(0),
        SCROLL_MODE_LEFT(1),
        SCROLL_MODE_RIGHT(2),
        SCROLL_MODE_PROGRESS(3);
    }
}
