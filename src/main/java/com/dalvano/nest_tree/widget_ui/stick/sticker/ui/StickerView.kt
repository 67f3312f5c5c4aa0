/*
 * Base sticker: a FrameLayout that wraps one content view made by a subclass, inset by half an
 * icon on every side so the close and rotate icons can sit centered on the border's corners.
 * onTouchEvent picks a mode at ACTION_DOWN from where the finger lands and then applies
 * translation, or scale and rotation, relative to the values saved at that down. Results go to the
 * bound IStickerParent: focus on down, the new center while moving, delete or click on a tap, and
 * a clear at up or cancel. onLayout moves a new sticker onto centerPF once, at its first layout.
 */
package com.dalvano.nest_tree.widget_ui.stick.sticker.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.dalvano.nest_tree.widget_ui.R
import com.dalvano.nest_tree.widget_ui.stick.sticker.imp.IStickerParent
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * 贴图（文字或图片）：内容视图由子类创建。编辑状态下画出边框，左上角为删除、右下角为旋转缩放按钮；
 * 拖动内容移动贴图（中心限制在底图上下范围内），拖动右下角按钮旋转和缩放。
 * frameArray 是贴图在 GIF 中显示的起止帧（从 1 开始，含两端）。
 */
abstract class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 子类创建的内容视图；在本类构造时创建，子类的属性初始化还未执行 */
    val contentView: View

    /**
     * The icons are decoded once per sticker instance.
     */
    private val closeBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.control_icon_close)
    private val rotateBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.control_icon_roate)
    /**
     * The close icon's width serves as the square size for both icons, in hit tests and in
     * drawing.
     */
    private val iconSize = closeBitmap.width
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // The border stroke is 1 dp wide.
        strokeWidth = resources.displayMetrics.density
    }
    /**
     * Finger travel below this distance still counts as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var stickerParent: IStickerParent? = null
    /**
     * Holds the start and end frames; an end of 0 means the sticker shows on every frame.
     */
    private var frameArray = IntArray(2)
    /**
     * Vertical bounds for the sticker center in parent coordinates; they apply only when bottom >
     * top.
     */
    private var limitTop = 0f
    private var limitBottom = 0f
    private var centerPF: PointF? = null
    private var displaying = false
    /**
     * Set after the first layout, so later layouts never reposition the sticker.
     */
    private var placed = false
    private var scale = 1f

    private var touchMode = MODE_NONE
    private var moved = false
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var startScale = 1f
    private var startRotation = 0f
    /**
     * Finger distance from the center at down. It is kept at least 1 because the scale ratio
     * divides by it.
     */
    private var startDistance = 1f
    private var startAngle = 0f

    init {
        setWillNotDraw(false)
        // The !! makes construction fail if a subclass returns null.
        contentView = createContentView(context)!!
        val size = contentView.layoutParams
        // Uses the content's own layout size, or wrap_content when it has none, and centers it.
        val lp = LayoutParams(size?.width ?: LayoutParams.WRAP_CONTENT, size?.height ?: LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        // Half-icon margins match the border inset in dispatchDraw, so each corner icon, drawn
        // from 0 to iconSize, has its center on a border corner.
        lp.setMargins(iconSize / 2, iconSize / 2, iconSize / 2, iconSize / 2)
        addView(contentView, lp)
    }

    /** 创建贴图内容 */
    abstract fun createContentView(context: Context?): View?

    /** 内容变化后调用，子类可跟着更新 */
    open fun onUpdate() {}

    /** 内容（文字、字体、颜色等）变化后重新测量和绘制 */
    fun updateView() {
        onUpdate()
        // Relayout is needed because new text or a new font can change the content size.
        requestLayout()
        invalidate()
    }

    fun setFrameArryList(frames: IntArray) {
        // isShownInFrame reads indexes 0 and 1, so frames needs at least two entries.
        frameArray = frames.copyOf()
    }

    /**
     * Returns the stored array itself, so writes to it change this sticker's frames.
     */
    fun getFrameArryList(): IntArray = frameArray

    /** GIF 的第 frame 帧（从 1 开始）是否显示这个贴图；未设置起止帧时每帧都显示 */
    fun isShownInFrame(frame: Int): Boolean =
        frameArray[1] == 0 || frame in frameArray[0]..frameArray[1]

    fun setLimitTopAndBottom(top: Float, bottom: Float) {
        limitTop = top
        limitBottom = bottom
    }

    /** 底图中心（父容器坐标），新贴图第一次布局时放在这里 */
    fun setCenterPF(pointF: PointF) {
        centerPF = pointF
    }

    /** 是否处于编辑状态（显示边框和按钮） */
    fun setDisplaying(displaying: Boolean) {
        // Invalidates so dispatchDraw adds or drops the border and icons.
        this.displaying = displaying
        invalidate()
    }

    fun isDisplaying(): Boolean = displaying

    fun bindParent(parent: IStickerParent) {
        stickerParent = parent
    }

    fun unbindParent(parent: IStickerParent) {
        // Detaches only if this parent is still the bound one, so an old unbind cannot drop a
        // newer parent.
        if (stickerParent === parent) {
            stickerParent = null
        }
    }

    fun setScale(scale: Float) {
        this.scale = scale
        scaleX = scale
        scaleY = scale
    }

    fun getScale(): Float = scale

    /** 显示并进入编辑状态 */
    fun show() {
        visibility = View.VISIBLE
        setDisplaying(true)
    }

    /** 结束编辑状态 */
    fun finishEditing() {
        setDisplaying(false)
    }

    /** 贴图中心在父容器中的位置 */
    fun centerInParent(): PointF = PointF(left + translationX + width / 2f, top + translationY + height / 2f)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val center = centerPF
        // Runs only before the first layout and only if translation is still zero. Layout left 0
        // and right 200 give a center of 100, and a centerPF.x of 540 yields translationX 440.
        if (!placed && center != null && translationX == 0f && translationY == 0f) {
            translationX = center.x - (left + right) / 2f
            translationY = center.y - (top + bottom) / 2f
        }
        // Set even when no center was given, so calling setCenterPF after the first layout has no
        // effect.
        placed = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn after the children so the border and icons sit above the content, and only while
        // editing.
        super.dispatchDraw(canvas)
        if (!displaying) return
        val half = iconSize / 2f
        canvas.drawRect(RectF(half, half, width - half, height - half), borderPaint)
        canvas.drawBitmap(closeBitmap, 0f, 0f, null)
        canvas.drawBitmap(rotateBitmap, (width - iconSize).toFloat(), (height - iconSize).toFloat(), null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                // Raw screen coordinates are used because changing translation during the drag
                // moves the view's own coordinate frame.
                downRawX = event.rawX
                downRawY = event.rawY
                touchMode = when {
                    // The top-left icon square deletes and the bottom-right square rotates; these
                    // hit areas exist only while editing.
                    displaying && event.x < iconSize && event.y < iconSize -> MODE_DELETE
                    displaying && event.x > width - iconSize && event.y > height - iconSize -> MODE_ROTATE
                    else -> MODE_MOVE
                }
                startTranslationX = translationX
                startTranslationY = translationY
                startScale = scale
                startRotation = rotation
                val center = centerOnScreen()
                startDistance = hypot(event.rawX - center.x, event.rawY - center.y).coerceAtLeast(1f)
                startAngle = angle(event.rawX - center.x, event.rawY - center.y)
                // Focus is reported on every down, whatever the mode.
                stickerParent?.onStickerFocusChanged(this)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Nothing moves until the slop is exceeded, and moved stays false, so lifting
                // afterward counts as a tap.
                if (!moved && hypot(dx, dy) < touchSlop) return true
                moved = true
                when (touchMode) {
                    MODE_MOVE -> {
                        translationX = startTranslationX + dx
                        // Clamps the center inside the limits. With top 100, height 200, start
                        // translation 0 and dy 500, centerY is 700; a limitBottom of 600 gives
                        // translationY 500 + (600 − 700) = 400.
                        val centerY = top + startTranslationY + dy + height / 2f
                        translationY = if (limitBottom > limitTop) {
                            startTranslationY + dy + (centerY.coerceIn(limitTop, limitBottom) - centerY)
                        } else {
                            startTranslationY + dy
                        }
                        stickerParent?.onPivotChanged(centerInParent())
                    }
                    MODE_ROTATE -> {
                        val center = centerOnScreen()
                        val distance = hypot(event.rawX - center.x, event.rawY - center.y)
                        // Scale is the ratio of the current to the starting finger distance from
                        // the center: 100 px at scale 1 dragged out to 150 px gives 1.5.
                        setScale(startScale * distance / startDistance)
                        // Adds the angle, in degrees, that the finger has swept around the center
                        // since the down.
                        rotation = startRotation + angle(event.rawX - center.x, event.rawY - center.y) - startAngle
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap on the top-left icon goes to canFocusSticker, and a tap on the body goes
                // to onStickerClicked. A tap on the rotate icon reports neither.
                if (touchMode == MODE_DELETE && !moved) {
                    stickerParent?.canFocusSticker(this)
                } else if (touchMode == MODE_MOVE && !moved) {
                    stickerParent?.onStickerClicked(this)
                }
                // Sent after every gesture, whether it was a tap or a drag.
                stickerParent?.onStickersCleared()
                touchMode = MODE_NONE
            }
            MotionEvent.ACTION_CANCEL -> {
                stickerParent?.onStickersCleared()
                touchMode = MODE_NONE
            }
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true
    }

    private fun centerOnScreen(): PointF {
        // If the parent is not a View, the location stays (0, 0).
        val location = IntArray(2)
        (parent as? View)?.getLocationOnScreen(location)
        val center = centerInParent()
        return PointF(location[0] + center.x, location[1] + center.y)
    }

    /**
     * atan2 gives the angle in degrees, from −180 to 180.
     */
    private fun angle(x: Float, y: Float): Float = Math.toDegrees(atan2(y, x).toDouble()).toFloat()

    private companion object {
        const val MODE_NONE = 0
        const val MODE_MOVE = 1
        const val MODE_ROTATE = 2
        const val MODE_DELETE = 3
    }
}
