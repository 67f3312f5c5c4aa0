/*
 * Abstract FrameLayout that hosts one video child, built by the subclass in init, and acts as an
 * ILayerListener for a layer group. The scale setter clamps the scale, applies it to the child,
 * and re-lays out this view around its centre. onMeasure reports the child's scaled size, and
 * onLayout centres the child in the result. draw paints a bitmap onto a supplied canvas using the
 * same position, scale and rotation. Touches go to StickerFingerTouchHelper before normal
 * handling.
 */
package com.dalvano.nest_tree.widget_ui.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.widget_ui.stick.sticker.imp.IStickerParent
import com.dalvano.nest_tree.widget_ui.video.helper.StickerFingerTouchHelper
import com.dalvano.nest_tree.widget_ui.video.imp.ILayerGroup
import com.dalvano.nest_tree.widget_ui.video.imp.ILayerListener
import kotlin.math.max
import kotlin.math.roundToInt

abstract class CustomTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ILayerListener {
    /**
     * Set by setLayerGroup; notifyLayerGroup needs it non-null, and release detaches from it when
     * present.
     */
    var mILayerGroup: ILayerGroup? = null
    /**
     * The single child built in init; scale, draw and onLayout all read it.
     */
    private lateinit var mCustomTextureView: View

    /**
     * 创建不同的 TextureView 视图类型
     */
    abstract fun createVideoView(context: Context?): View


    private val mThreadPool: ThreadManager.ThreadPool by lazy { ThreadManager.getThreadPool() }


    /**
     * Half of this view's own width and height in local coordinates, recomputed on each onLayout.
     */
    var centerX = 0
    var centerY = 0

    private val mMaxScale = 5f
    private val mMinScale = 0.3f
    private val viewCache = mutableMapOf<Int, View>()


    /**
     * The initializer writes the backing field directly without running the setter, so
     * mCustomTextureView is not touched before init creates it. Values are clamped to 0.3..5, so
     * rotate(3) at scale 2 gives 5.
     */
    override var scale = 1f
        set(scaleNew) {
            var scaleNew = scaleNew

            // 限制scale的范围 在 MinScale和MaxScale之间
            if (scaleNew > mMaxScale) {
                scaleNew = mMaxScale
            } else if (scaleNew < mMinScale) {
                scaleNew = mMinScale
            }


            field = scaleNew
            mCustomTextureView.scaleX = field
            mCustomTextureView.scaleY = field

            // 以 ((left + right) / 2, (top + bottom) / 2) 为基准点，按照该点缩放
            val x = (left + right) / 2f
            val y = (top + bottom) / 2f
            // Collapses the rect to the centre point, which the inset below then grows to the
            // child's measured size. Example: centre (500,800) with a 400x300 child gives a rect
            // from 300,650 to 700,950, and scale 2 maps it to 100,500 to 900,1100.
            mBoundsF[x, y, x] = y

            // 以基准点向四周扩展 measuredWidth 和 measuredHeight 的一半
            mBoundsF.inset(
                -mCustomTextureView.measuredWidth / 2f,
                -mCustomTextureView.measuredHeight / 2f
            )

            // 缩放 mBoundsF
            mMatrix.setScale(scale, scale, mBoundsF.centerX(), mBoundsF.centerY())
            mMatrix.mapRect(mBoundsF)
            mBoundsF.round(mBounds)

            // 重新对此View进行layout
            layout(mBounds.left, mBounds.top, mBounds.right, mBounds.bottom)
            // layout applies the new bounds immediately; requestLayout lets onMeasure, which
            // multiplies by child scale, catch up.
            requestLayout()
        }
    /**
     * Filled on the first read of frame and not reset anywhere here, so it keeps that first size
     * and position.
     */
    private var mFrame: RectF? = null
    private lateinit var mTouchHelper: StickerFingerTouchHelper

    private val mBoundsF = RectF()
    private val mBounds = Rect()
    private val mMatrix = Matrix()
    private val mDrawMatrix = Matrix()

    /**
     * Runs after the fields above, so mBoundsF and the matrices exist before any scale or layout
     * call.
     */
    init {
        // 创建 TextureView
        mCustomTextureView = createVideoView(context)

        val textureLp = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(mCustomTextureView, textureLp)

        mTouchHelper = StickerFingerTouchHelper(this)
    }

    /**
     * 按比例缩放
     *
     * @param rotation 缩放倍数
     */
    override fun rotate(rotation: Float) {
        // Multiplies rather than sets the scale. Example: scale 2 and rotate(1.5) give 3.
        val scale = this.scale * rotation
        this.scale = scale
    }

    /**
     * The local x and y are this view's centre in parent coordinates. The bitmap is moved to the
     * view's position plus the child's offset, then scaled and rotated about that centre. save and
     * restore keep the canvas state unchanged for the caller.
     */
    override fun draw(canvas: Canvas?, bmp: Bitmap) {
        val x = x + width * 0.5f
        val y = y + height * 0.5f


        val p = Paint(Paint.ANTI_ALIAS_FLAG) // 设置为抗锯齿
        p.isFilterBitmap = true // 设置该标签可大幅提高Bitmap的显示效果

        canvas!!.save()

        mDrawMatrix.setTranslate(this.x, this.y)
        mDrawMatrix.postTranslate(mCustomTextureView.x, mCustomTextureView.y)
        mDrawMatrix.postScale(scale, scale, x, y)
        mDrawMatrix.postRotate(
            rotation,
            x,
            y
        )

        canvas.drawBitmap(bmp, mDrawMatrix, p)



        canvas.restore()
    }


    override fun setStickerParent(iLayerGroup: IStickerParent) {
        this.mILayerGroup = null
    }

    override fun setLayerGroup(iLayerGroup: ILayerGroup) {
        this.mILayerGroup = iLayerGroup
    }

    override fun release() {
        // postInvalidate may be called off the UI thread, unlike invalidate.
        postInvalidate()

        if (mILayerGroup != null) {
            mILayerGroup!!.detachTextureView(this)
        }
    }

    /**
     * Example: size 200x100 at x=50, y=20 with centre pivot and scale 2 gives a frame from -50,-30
     * to 350,170. View rotation is not included.
     */
    override val frame: RectF?
        get() {
        if (mFrame == null) {
            mFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val px = x + pivotX
            val py = y + pivotY
            val matrix = Matrix()
            matrix.setTranslate(this.x, this.y)
            matrix.postScale(scaleX, scaleY, px, py)
            matrix.mapRect(mFrame)
        }
        return mFrame
    }

    fun notifyLayerGroup() {
        // Throws if setLayerGroup has not supplied a group.
        mILayerGroup!!.attachTextureView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Updated even when there are no children, so the scale setter starts from current bounds.
        mBoundsF.set(getLeft().toFloat(),
            getTop().toFloat(),
            getRight().toFloat(),
            getBottom().toFloat())

        if (getChildCount() == 0) {
            return
        }

        centerX = (getRight() - getLeft()) shr 1
        centerY = (getBottom() - getTop()) shr 1

        // Halving drops an odd pixel: a 301-wide child is laid out 300 wide around the centre.
        var w: Int = mCustomTextureView.getMeasuredWidth() shr 1
        var h: Int = mCustomTextureView.getMeasuredHeight() shr 1
        mCustomTextureView.layout(centerX - w,
            centerY - h,
            centerX + w,
            centerY + h)
    }

    /**
     * Passes its own specs straight to each visible child and reports the largest (child size plus
     * padding) times child scale. Example: width 400, padding 20 and scaleX 2 give 840.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount

        var maxHeight = 0
        var maxWidth = 0
        var childState = 0

        // Despite its name, holds the horizontal padding sum; paddingBottom likewise holds the
        // vertical sum.
        val paddingLeft = this.paddingLeft + this.paddingRight
        val paddingBottom: Int = this.paddingBottom + paddingTop

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                child.measure(widthMeasureSpec, heightMeasureSpec)
                maxWidth =
                    max(maxWidth.toFloat(), (child.measuredWidth + paddingLeft) * child.scaleX)
                        .roundToInt()
                maxHeight =
                    max(maxHeight.toFloat(), (child.measuredHeight + paddingBottom) * child.scaleY)
                        .roundToInt()
                childState = combineMeasuredStates(childState, child.measuredState)
            }
        }

        // Never reports less than the suggested minimum size.
        maxHeight = max(maxHeight, suggestedMinimumHeight)
        maxWidth = max(maxWidth, suggestedMinimumWidth)
        setMeasuredDimension(maxWidth, maxHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean =
        mTouchHelper.onTouch(this,event!!) || super.onTouchEvent(event)

    /**
     * 清除缓存
     */
    open fun clearCachedViews() {
        // CustomTextureLayout overrides this and findCachedView with its own map.
        viewCache.clear()
    }

    /**
     * 查找缓存的视图
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}
