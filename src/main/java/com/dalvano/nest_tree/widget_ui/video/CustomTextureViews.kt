/*
 * A TextureView that fits video content into its box by changing the texture transform and its own
 * scale, and lets the user drag it with one finger and pinch to zoom and rotate it with two.
 * onMeasure stores the inner size, minus padding, in viewWidth and viewHeight; calcScale,
 * fitToSize and applyScale all read those fields, so they give sensible results only after a
 * measure pass. onTouchEvent moves through touchMode states: the first finger starts dragging, a
 * second finger starts pinching and records the starting spacing and angle, and each move applies
 * translation, or scale and rotation, as view properties. fitToSize builds on the shared matrix
 * field, while applyScale starts from a new Matrix.
 */
package com.dalvano.nest_tree.widget_ui.video

import android.content.Context
import android.graphics.Matrix
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import java.util.LinkedHashMap

/**
 * It listens for global layout only between onAttachedToWindow and onDetachedFromWindow.
 */
class CustomTextureViews : TextureView, ViewTreeObserver.OnGlobalLayoutListener {
    /** TextureView宽  */
    private var viewWidth = 0

    /** TextureView高  */
    private var viewHeight = 0

    /** 保留 TextureView 初始缩放参数  */
    private var startScale = 0f
    /**
     * rotation holds the total two-finger rotation in degrees, passed to setRotation.
     */
    private var pivotScale = 0f
    private var rotation = 0f
    private var startRotation = 0f

    /** 图片绘制需要处理的 Matrix  */
    private val matrix = Matrix()

    /** 旋转，缩放后的图片当前缩放级别  */
    private var scale = 1.0f

    /** 上一次触摸 屏幕 位置  */
    private var lastRawX = 0f
    private var lastRawY = 0f

    /** 多点 触屏参数  */
    private var startSpacing = 0f
    /**
     * startSpacing and startAngle are set once at ACTION_POINTER_DOWN and are the baseline for
     * every later move.
     */
    private var startAngle = 0f

    /** 触摸模式参数  */
    private var touchMode = 0

    /**
     * fitToSize sets this to true when the view's width-to-content ratio is at least its
     * height-to-content ratio.
     */
    private var fullY = false



    private var mediaPlayer: MediaPlayer? = null // 播放器
    private var surface: Surface? = null // 用来显示视频
    private var coverImage: AppCompatImageView? = null // 用来显示封面图片
    private var videoUrl: String? = null // 视频链接
    private var looping = false // 是否循环播放
    private var paused = false // 是否为暂停状态

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )


    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, so between -180 and
     * 180. It needs two pointers in the event.
     */
    private fun angleOf(event: MotionEvent): Float {
        return Math.toDegrees(
            Math.atan2(
                (event.getY(0) - event.getY(1)).toDouble(),
                (event.getX(0) - event.getX(1)).toDouble()
            )
        ).toFloat()
    }

    /**
     * Straight-line distance between the first two pointers, e.g. (0,0) and (30,40) give 50.
     */
    private fun spacingOf(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Returns the content-to-view ratio along the side where the content is relatively wider, e.g.
     * content 1920x1080 in a 1080x1080 view gives 1920/1080 ≈ 1.78.
     */
    fun calcScale(contentWidth: Float, contentHeight: Float): Float {
        return if ((contentWidth / contentHeight) > (viewWidth.toFloat() / viewHeight)) {
//            涨满视频
            contentWidth / viewWidth
        } else {
            contentHeight / viewHeight
        }
    }

    var isFullY: Boolean
        get() {
            return fullY
        }
        set(value) {
            fullY = value
        }

    /**
     * Height scaled by the scale that fitToSize and pinching maintain.
     */
    val currentHeight: Float
        get() {
            return this.height * scale
        }

    val currentScale: Float
        get() {
            return scale
        }

    /**
     * 当前宽度
     */
    val currentWidth: Float
        get() {
            return this.width * scale
        }


    /**
     * The matrix steps are added to whatever earlier calls left in the shared matrix. The
     * view-level scale set at the end then multiplies on top of the texture transform.
     */
    fun fitToSize(contentWidth: Float, contentHeight: Float) {
        val finalScale = calcScale(contentWidth, contentHeight)

        val viewScaleX = viewWidth / contentWidth
        val viewScaleY = viewHeight / contentHeight
        val scaleX = contentWidth / viewWidth
        val scaleY = contentHeight / viewHeight


        // In this branch the two preScale calls combine to width (cw/vw)·(vh/ch) and height 1, so
        // the content fills the height and is cw·viewScaleY wide. With a 1000x500 view and 800x800
        // content that is 500 wide, and offset_x = 250 centres it.
        if (viewScaleX >= viewScaleY) {
            //            卧视
            fullY = true
            matrix.preScale(
                scaleX,
                scaleY
            ) //首先以（0，0）为锚点将 取景框 大小等于视频文件大小（没有运算可忽略）
            matrix.preScale(
                viewScaleY,
                viewScaleY
            ) //然后以锚点将 取景框 按照适合的比例进行缩放（注意缩放锚点）
            val offset_x = (viewWidth - contentWidth * viewScaleY) / 2
            matrix.postTranslate(
                offset_x,
                0f
            ) //最后以 x 轴平移，平移坐标参考为初始未缩放状态的 取景框，y轴不做平移（一开始 取景框 的top就为0，无需再平移）
        } else {
            //            竖视
            fullY = false
            // With a 1080x1920 view and 1920x1080 content, viewScaleX = 0.5625 and viewScaleY ≈
            // 1.78, so this branch keeps the width and scales the height about the centre by
            // scaleY·viewScaleX ≈ 0.32, keeping the content's aspect.
            matrix.postScale(
                scaleX * viewScaleX,
                scaleY * viewScaleX,
                (viewWidth / 2).toFloat(),
                (viewHeight / 2).toFloat()
            ) //以中心点缩放TextureView
        }
        this.setTransform(matrix)
        if (fullY) {
            val focusWidth = viewWidth.toFloat()
            val realWidth = (contentWidth * viewScaleY).toFloat() //卧视：计算出实际内容宽度
            // Following the 1000x500 example, scale = 1000/500 = 2, which makes the shown content
            // fill the view's width.
            scale = focusWidth / realWidth
            setScaleX(scale)
            setScaleY(scale)
        } else {
            // In the 1080x1920 example, scale = 1920/1080 ≈ 1.78.
            scale = contentWidth / viewWidth
            setScaleX(scale)
            setScaleY(scale)
        }
    }

    /**
     * Picks centre-scale factors from how the content and view sizes compare, then pins the layout
     * params to the last measured inner size. Equal sides in both directions fall through to 1,1.
     */
    fun applyScale(contentWidth: Float, contentHeight: Float) {
        var center_scaleX = 1.0f
        var center_scaleY = 1.0f
        if (contentWidth > viewWidth && contentHeight > viewHeight) {
            center_scaleX = contentWidth / viewWidth
            center_scaleY = contentHeight / viewHeight
        } else if (contentWidth < viewWidth && contentHeight < viewHeight) {
            center_scaleX = viewHeight / contentHeight
            center_scaleY = viewWidth / contentWidth
        } else if (viewWidth > contentWidth) {
            // The view is wider than the content but not taller, so only Y changes. E.g. view
            // 1000x500 and content 800x600 give (1000/800)/(500/600) = 1.5.
            center_scaleY = (viewWidth / contentWidth) / (viewHeight/contentHeight)
        } else if (viewHeight > contentHeight) {
            center_scaleX = (viewHeight / contentHeight) / (viewWidth/contentWidth)
        }
        val m = Matrix()
        //以中心缩放
        m.setScale(center_scaleX, center_scaleY, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
        this.setTransform(m)
        setLayoutParams(FrameLayout.LayoutParams(viewWidth, viewHeight))
    }


    /**
     * Registration here is paired with removal in onDetachedFromWindow, so the listener never
     * stays on a tree the view has left.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //注册一个全局事件监听
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //取消注册一个全局事件监听
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {}

    /**
     * When visible, it takes the spec sizes whatever the mode. When not visible, viewWidth and
     * viewHeight keep their previous values.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (visibility == View.VISIBLE) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = View.MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(width, height)
            viewWidth = width - paddingLeft - paddingRight
            viewHeight = height - paddingTop - paddingBottom
        }
    }

    /**
     * It always returns true, so this view takes every event of the gesture. A null event throws
     * at the !! check.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchMode = 1
                lastRawX = event.rawX
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_UP -> {}
            // Lifting any extra finger sets touchMode to 0, so later moves do nothing until a new
            // ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> touchMode = 0
            MotionEvent.ACTION_POINTER_DOWN -> {
                touchMode = 2
                startSpacing = spacingOf(event)
                startAngle = angleOf(event)
                startScale = scale
                startRotation = rotation
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchMode == 1) {
                    // It uses raw screen coordinates, so moving the view does not change the
                    // deltas measured between events.
                    translationX += event.rawX - lastRawX
                    translationY += event.rawY - lastRawY

                    setTranslationX(translationX)
                    setTranslationY(translationY)
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                } else if (touchMode == 2) {
                    // Each move sets scale to the pointer-down scale times the current spacing over
                    // the spacing recorded at pointer-down, e.g. 100 to 150 px gives ×1.5.
                    scale = startScale * spacingOf(event) / startSpacing
                    setScaleX(scale)
                    setScaleY(scale)

                    // The angle change from startAngle is added to the pointer-down rotation. One
                    // step of ±360 brings the value back once it passes ±360.
                    rotation = startRotation + angleOf(event) - startAngle
                    if (rotation > 360) {
                        rotation -= 360
                    }
                    if (rotation < -360) {
                        rotation += 360
                    }
                    setRotation(rotation)
                }
            }
        }
        return true
    }

    /**
     * Holds views found by id in insertion order; clearCache empties it.
     */
    private val viewCache: MutableMap<Int, View> =
        LinkedHashMap()

    fun clearCache() {
        viewCache.clear()
    }

    /**
     * Only successful lookups are cached, so a missing id calls findViewById again each time.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId) ?: return null
            viewCache[viewId] = view
        }
        return view
    }
    fun reset(){
    }
}
