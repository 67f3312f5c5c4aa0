/*
 * Hosts sticker child views over a base image and can merge both into one bitmap. A lazily created
 * StickerHelper keeps the image, the sticker list, the zoom and the rotation; scroll distances and
 * two-finger pinches are passed to it, and the EditState it returns is applied as scale, rotation
 * and a scrollTo of this layout. Callers must first give the base image size, the vertical limits
 * and the center point (setBaseMapWH, setLimitTopAndBottom, setCenter), and set a listener before
 * stickers report focus or removal. Image and text stickers are then added, either fresh or
 * restored from saved JsonInfo, with fonts read from disk or downloaded. Stickers call back
 * through IStickerParent to reorder the drawing order of the children, to remove themselves, and
 * to trigger snapping guide lines with throttled vibration.
 */
package com.dalvano.nest_tree.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.utils.http.CommonInvokUtil
import com.dalvano.nest_tree.common_entiy.chart.EditState
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.common_entiy.chart.StickerImgItemEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.AppUtils
import com.dalvano.nest_tree.lib_base.utils.DisplayUtils
import com.dalvano.nest_tree.widget_ui.CustomCropView
import com.dalvano.nest_tree.widget_ui.R
import com.dalvano.nest_tree.widget_ui.stick.sticker.helper.StickerHelper
import com.dalvano.nest_tree.widget_ui.stick.sticker.imp.IStickerParent
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.ImageStickerView
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.StickerView
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.TextViewSticker
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.toast.ToastUtils

import java.io.File
import java.util.Calendar

import kotlin.math.roundToInt

/**
 * Every child is expected to be a StickerView: canFocusSticker casts the top child without a
 * check.
 */
class StickerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IStickerParent,
    ScaleGestureDetector.OnScaleGestureListener {

    var mImageWidth = 0f  //底图宽
    var mImageHeight = 0f //底图高
    /**
     * Set by setBaseMapWH. It is the left edge of the base image on screen, used as the x offset
     * when restoring stickers and as the inset of the horizontal guide.
     */
    var paddingW = 0f    //底图左侧水平边距

    /**
     * The sticker most recently added or focused. It is null until then, and getCurrentStickerView
     * throws in that state.
     */
    private var currentStickerView: StickerView? = null

    /**
     * Refreshed at the start of each handleTouch, before the scale detector runs, so onScaleBegin
     * and onScale see the count of the current event.
     */
    private var pointerCount = 0  //触点数量

    private lateinit var removeStickerListener: OnRemoveStickerListener

    private var locked = false  //是否锁定操作

    //贴图最大操作范围
    private lateinit var center: PointF
    /**
     * Set by setLimitTopAndBottom and passed to every new sticker. limitTop is also the y offset
     * for restored stickers, and both values bound the vertical guide.
     */
    private var limitTop: Float = 0f
    private var limitBottom: Float = 0f
    /**
     * Stays null until setLimitTopAndBottom runs. handleTouch dereferences it on ACTION_DOWN once
     * a sticker exists, so the limits must be set before the first touch.
     */
    private var limitRect: RectF? = null

    //自动对齐线
    private var showHorizontalGuide: Boolean = false
    /**
     * Set by onPivotChanged and read in onDraw. Note that showHorizontalGuide draws the vertical
     * line through center.x and showVerticalGuide draws the horizontal line through center.y.
     */
    private var showVerticalGuide: Boolean = false
    /**
     * Record which single-axis snap has already vibrated, so vibration fires only when the pivot
     * enters that band and not on every move inside it.
     */
    private var horizontalSnapped: Boolean = false
    private var verticalSnapped: Boolean = false
    /**
     * Wall-clock milliseconds of the last vibration. vibrateInterval is the minimum gap in
     * milliseconds between two vibrations.
     */
    private var lastVibrateTime = 0L
    private val vibrateInterval = 1000

    private lateinit var guidePaint: Paint
    fun setLocked(locked: Boolean) {
        this.locked = locked
    }


    /**
     * Evaluated once at construction from the top activity's external Downloads directory plus a
     * "tt" subfolder. Downloaded fonts are stored here and later looked up here under a name
     * without its extension.
     */
    private var fontDirectory: String =
        "${ActivityManager.getTopActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}${File.separator}tt${File.separator}"
    /**
     * Shared by addTextSticker and downloadTypeface and overwritten by each call, so they only
     * hold the most recent font.
     */
    private var fontName = ""
    private var fontPath = ""

    /**
     * Owns the base image, the sticker list, the scale, the rotation and the view size. All
     * drawing for getBitmap and all gesture math go through it.
     */
    private val stickerHelperLazy: StickerHelper by lazy {
        StickerHelper()
    }

    private var stickerOffsetX = 0
    private var stickerOffsetY = 0


private var cropView: CustomCropView? = null


    private lateinit var closeBitmap: Bitmap
    private lateinit var rotateBitmap: Bitmap

    private var closeIconWidth = 0

    private var gestureDetector: GestureDetector? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null


    /**
     * Decodes the close and rotate icons once per layout and wires the gesture detectors to this
     * view.
     */
    init {
        closeBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.control_icon_close
        )
        rotateBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.control_icon_roate
        )
        closeIconWidth = closeBitmap.width

        gestureDetector = GestureDetector(context, MoveAdapter())
        scaleGestureDetector = ScaleGestureDetector(context, this)
        // ViewGroups skip onDraw by default. Without this call the guide lines drawn in onDraw
        // would never appear.
        setWillNotDraw(false)
        // A 1dp stroke used only for the alignment guide lines.
        guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dp2px(context, 1f)
            color = ContextCompat.getColor(context, R.color.nav_txt_on_alp_60)
        }
    }

    /**
     * Forwards scroll distances to handleScroll. Fling keeps the default behaviour.
     */
    inner class MoveAdapter : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(
            e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        /**
         * Returning true makes the detector report the down event as handled.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            return this@StickerLayout.handleScroll(distanceX, distanceY)
        }
    }


    /**
     * The helper receives the raw distances and their negations (for example 10, -4, -10, 4) and
     * returns the new scale, rotation and scroll position, which applyEditState then applies.
     */
    fun handleScroll(distanceX: Float, distanceY: Float): Boolean {
        val editState: EditState = stickerHelperLazy.onScroll(
            distanceX,
            distanceY, -distanceX, -distanceY
        )
        applyEditState(editState)
        return true
    }

    /**
     * Scale and rotation are stored in the helper first, so the redraw triggered by scrolling
     * already uses them.
     */
    private fun applyEditState(editState: EditState) {
        stickerHelperLazy.setScale(editState.scale)
        stickerHelperLazy.setRotate(editState.rotate)
        // scrollTo invalidates the view itself when the offset changes, so an explicit invalidate
        // is needed only when the rounded position stays the same.
        if (!scrollIfChanged(editState.x.roundToInt(), editState.y.roundToInt())) {
            invalidate()
        }
    }

    /**
     * Returns true only when the scroll offset actually moved. The EditState floats are rounded
     * beforehand, so 12.4 and 12.0 count as the same position.
     */
    private fun scrollIfChanged(x: Int, y: Int): Boolean {
        return if (scrollX != x || scrollY != y) {
            scrollTo(x, y)
            true
        } else {
            false
        }
    }


    /**
     * Only the scale detector is fed here. Returning false means this layout reports the event as
     * not consumed.
     */
    fun handleTouch(event: MotionEvent): Boolean {
        pointerCount = event.pointerCount
        scaleGestureDetector!!.onTouchEvent(event)

        //按下时若在操作范围内，结束当前贴图的编辑状态
        if (event.actionMasked == MotionEvent.ACTION_DOWN && currentStickerView != null) {
            getLeftPointF()
            if (limitRect!!.contains(event.getX(), event.getY())) {
                currentStickerView!!.finishEditing()
            }
        }
        return false
    }


    /**
     * The given stickers replace the helper's list. This does not add child views.
     */
    fun setBaseImageAndStickers(
        bgBtmp: Bitmap,
        synthesisStickerList: MutableList<StickerView>
    ) {
        setImageBitmap(bgBtmp)
        stickerHelperLazy.setStickers(synthesisStickerList)
    }

    /**
     * Produces the merged image at the base image's own scale. The image rect is rotated about its
     * center and mapRect yields the bounding box; that box is then scaled by 1/scale. Example: a
     * rect of 0,0,200,100 with scale 2 and no rotation gives targetScale 0.5 and a 100x50 bitmap.
     */
    fun getBitmap(): Bitmap {
        //获取合成图片
        var targetScale = 1 / (stickerHelperLazy.getScale())
        var resultRectF = RectF(stickerHelperLazy.getImageRect())
        var mMatrix = Matrix()
        mMatrix.setRotate(stickerHelperLazy.getRotate(), resultRectF.centerX(), resultRectF.centerY())
        mMatrix.mapRect(resultRectF)
        mMatrix.setScale(targetScale, targetScale, resultRectF.left, resultRectF.top)
        mMatrix.mapRect(resultRectF)
        var retBitmap =
            Bitmap.createBitmap(
                resultRectF.width().roundToInt(),
                resultRectF.height().roundToInt(),
                Bitmap.Config.ARGB_8888
            )
        var canvas = Canvas(retBitmap)
        // Moves the box origin to the bitmap's 0,0 and undoes the helper's zoom around that same
        // corner, so the image and stickers drawn in view coordinates land inside the bitmap.
        canvas.translate(-resultRectF.left, -resultRectF.top)
        canvas.scale(targetScale, targetScale, resultRectF.left, resultRectF.top)
        stickerHelperLazy.drawImage(canvas)
        stickerHelperLazy.drawStickers(canvas)

        return retBitmap

    }


    /**
     * Throws if the framework passes null, because of the !!.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event!!.actionMasked
        return handleTouch(event)
    }


    /**
     * Throws if no sticker has been added or focused yet.
     */
    fun getCurrentStickerView(): StickerView {
        return currentStickerView!!
    }

    fun setOnRemoveStickerListener(listener: OnRemoveStickerListener) {
        removeStickerListener = listener
    }

    /**
     * A pinch starts only when handleTouch recorded more than one pointer. A single finger never
     * begins scaling.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        return pointerCount > 1

    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        if (pointerCount > 1) {
            // The focus point is shifted by the scroll offset, so the helper scales around content
            // coordinates rather than screen coordinates.
            stickerHelperLazy.onScale(
                detector!!.scaleFactor,
                scrollX + detector.focusX,
                scrollY + detector.focusY
            )
            invalidate()
            return true
        }
        return false

    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The helper gets the new size only when the bounds actually changed.
        if (changed) {
            stickerHelperLazy.setViewSize(right - left, bottom - top)
        }
    }

    /**
     * Returns the top-left corner of the base image area, combining the inset from setBaseMapWH
     * with the top limit.
     */
    fun getLeftPointF(): PointF {
        var leftPointF = PointF()
        leftPointF.x = paddingW
        leftPointF.y = limitTop
        return leftPointF
    }


    // 添加Sticker
    fun addImageSticker(
        item: StickerImgItemEntity,
        CURVE_OPERT_IMG: IntArray,
        jsonInfo: JsonInfo?,
        backWidth: Float
    ) {

        // The new sticker becomes currentStickerView right away. setCenter and
        // setLimitTopAndBottom must have run first, because center is lateinit.
        var stickerView = ImageStickerView(context)

        currentStickerView = stickerView
        (currentStickerView as ImageStickerView).setItemInfo(item)
        currentStickerView!!.setFrameArryList(CURVE_OPERT_IMG)
        val layoutParams: LayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER


        // Starts the sticker at the current scroll offset, so it appears in the visible part of
        // the scrolled content.
        currentStickerView!!.x = scrollX.toFloat()
        currentStickerView!!.y = scrollY.toFloat()

        currentStickerView!!.setLimitTopAndBottom(limitTop, limitBottom)
        currentStickerView!!.setCenterPF(center)


        currentStickerView!!.setDisplaying(true)
        //无缓存信息时直接添加
        if (jsonInfo == null) {
            this@StickerLayout.addView(currentStickerView, layoutParams)


        }
        currentStickerView!!.bindParent(this)
        stickerHelperLazy?.addSticker(currentStickerView)


        if (jsonInfo != null) {
            // Both saved coordinates are fractions of backWidth, including y. Example: x 0.5, y
            // 0.25, backWidth 800, paddingW 40, limitTop 100, center (440, 300) gives marginX
            // 400+40-440 = 0 and marginY 200+100-300 = 0, which puts the sticker at center.
            var marginX = jsonInfo.sticker_center_point_x * backWidth
            var marginY = jsonInfo.sticker_center_point_y * backWidth

            marginX += paddingW//加上左侧边距
            marginY += limitTop

            // Subtracting center turns the absolute screen position into a translation measured
            // from center.
            marginX -= center.x
            marginY -= center.y

            currentStickerView!!.setTranslationX(marginX)
            currentStickerView!!.setTranslationY(marginY)
            currentStickerView!!.setScale(jsonInfo.sticker_scale.toFloat())

            currentStickerView!!.setRotation(jsonInfo.sticker_center_point_rotate)

            this@StickerLayout.addView(currentStickerView, layoutParams)


        }
    }


    /**
     * Follows the same setup, attach and restore order as addImageSticker, then also restores the
     * text styling from jsonInfo.
     */
    fun addTextSticker(
        CURVE_OPERT_IMG: IntArray,
        jsonInfo: JsonInfo?,
        backWidth: Float
    ) {

        var stickerView = TextViewSticker(context)

        currentStickerView = stickerView
        currentStickerView!!.setFrameArryList(CURVE_OPERT_IMG)
        val layoutParams: LayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER


        currentStickerView!!.x = scrollX.toFloat()
        currentStickerView!!.y = scrollY.toFloat()

        currentStickerView!!.setLimitTopAndBottom(limitTop, limitBottom)
        currentStickerView!!.setCenterPF(center)

        currentStickerView!!.setDisplaying(true)

        //无缓存信息时直接添加
        if (jsonInfo == null) {
            this@StickerLayout.addView(currentStickerView, layoutParams)

        }
        currentStickerView!!.bindParent(this)
        stickerHelperLazy?.addSticker(currentStickerView)

        if (jsonInfo != null) {
            var marginX = jsonInfo.sticker_center_point_x * backWidth
            var marginY = jsonInfo.sticker_center_point_y * backWidth

            marginX += paddingW
            marginY += limitTop

            marginX -= center.x
            marginY -= center.y

            currentStickerView!!.setTranslationX(marginX)
            currentStickerView!!.setTranslationY(marginY)
            currentStickerView!!.setScale(jsonInfo.sticker_scale.toFloat())
            currentStickerView!!.setRotation(jsonInfo.sticker_center_point_rotate)

            var typeface: Typeface
            with(currentStickerView as TextViewSticker) {


                // Color.parseColor throws IllegalArgumentException for an unparsable string, and
                // sticker_font_content must be non-null here.
                textColor = Color.parseColor(jsonInfo.sticker_font_color)//颜色

                setText(jsonInfo.sticker_font_content!!)//内容

                // The saved alpha is a percentage. It is passed both as a fraction (80 becomes
                // 0.8) and as the raw value.
                setTextAlpha(
                    jsonInfo.sticker_font_alpha * 0.01f,
                    jsonInfo.sticker_font_alpha
                )//text透明度

                //字体资源
                if (!TextUtils.isEmpty(jsonInfo.sticker_font_url)) {
                    //判断本地文件是否存在？
                    val startString = jsonInfo.sticker_font_url!!
                    // The font name is the text between the last slash and the last dot, so
                    // ".../fonts/abc.ttf" becomes "abc". The URL is expected to have a dot after
                    // its last slash, otherwise substring throws.
                    fontName = startString.substring(
                        startString.lastIndexOf("/") + 1,
                        startString.lastIndexOf(".")
                    )
                    fontPath = fontDirectory + fontName
                    val file = File(fontPath)
                    // A font already on disk is applied at once. Otherwise it is downloaded and
                    // applied to this same sticker when the download finishes.
                    if (file.exists()) {
                        typeface = Typeface.createFromFile(file)
                        setTypeFace(typeface, jsonInfo.sticker_font_url!!)
                    } else {
                        downloadTypeface(jsonInfo.sticker_font_url!!, this)


                    }


                }

                //描边颜色或宽度

                if (jsonInfo.sticker_font_stroke_color != null) {
                    // Stroke, shadow and background are applied only for a non-null color string
                    // that does not start with "0". Any other value leaves the sticker's defaults.
                    if (!jsonInfo.sticker_font_stroke_color!!.startsWith("0")) {
                        strokeColor = Color.parseColor(jsonInfo.sticker_font_stroke_color!!)
                        strokeWidth = jsonInfo.sticker_font_stroke_width

                    }
                }


                //阴影
                if (jsonInfo.sticker_font_shadow_color != null) {
                    if (!jsonInfo.sticker_font_shadow_color!!.startsWith("0")) {
                        shadowColorLayer = Color.parseColor(jsonInfo.sticker_font_shadow_color!!)
                        shadowLayer = jsonInfo.sticker_font_shadow_blur

                    }
                }


                //背景
                if (jsonInfo.sticker_font_background_color != null) {
                    if (!jsonInfo.sticker_font_background_color!!.startsWith("0")) {
                        frameBackgroundColor = Color.parseColor(jsonInfo.sticker_font_background_color!!)
                        // The background alpha is a percentage, handled the same way as the text
                        // alpha.
                        setFrameBackgroundColorAlpha(
                            jsonInfo.sticker_font_background_color_alpha * 0.01f,
                            jsonInfo.sticker_font_background_color_alpha
                        )
                    }

                }


                //加粗
                if (jsonInfo.sticker_font_isbold == true) {
                    setFontTextStyleBold()
                }

                //倾斜
                if (jsonInfo.sticker_font_isItalic == true) {
                    setFontTextStyleItalic()
                }

                //是否有下划线
                if (jsonInfo.sticker_font_isUnderLine == true) {
                    setLineVisible(true)
                }

            }

            this@StickerLayout.addView(currentStickerView, layoutParams)

        }
    }


    /**
     * Downloads into fontDirectory under the extension-less name, which is the same path
     * addTextSticker checks on the next restore.
     */
    fun downloadTypeface(downUrl: String, textViewSticker: TextViewSticker) {

        val startString = downUrl
        fontName = startString.substring(startString.lastIndexOf("/") + 1, startString.lastIndexOf("."))
        fontPath = fontDirectory + fontName
        CommonInvokUtil.downloadFile(
            SlipcaseApiUtil.slipcaseHomeApi.download(downUrl),
            fontDirectory, fontName, 0L,
            object : FileDownLoadObserver<File>() {
                // Applies the font to the sticker passed in, not to currentStickerView, so focus
                // changes during the download do not redirect it.
                override fun onSuccess(t: File?//下载成功
                ) {
                    var typeface = Typeface.createFromFile(t)
                    textViewSticker.setTypeFace(typeface, downUrl)
                }

                override fun onProgress(
                    total: Int, current: Long
                ) {
                }

                // Progress and failure are ignored. On failure the sticker keeps its current
                // typeface.
                override fun onFailure(e: Throwable?) {
                }
            })

    }


    fun setCropFrame(cropView: CustomCropView) {
        this.cropView = cropView
    }

    /**
     * Replaces the base image in the helper. null is passed through unchanged.
     */
    fun setImageBitmap(bmp: Bitmap?) {
        stickerHelperLazy?.setImage(bmp)
        invalidate()
    }


    /**
     * Horizontal line at center.y that spans the width of the base image, from paddingW to the
     * screen width minus paddingW.
     */
    fun drawHorizontalGuide(canvas: Canvas?) {

        var startPointF = PointF()
        startPointF.x = paddingW
        startPointF.y = center.y

        var stopPointF = PointF()
        stopPointF.x = ScreenUtils.getAppScreenWidth() - paddingW
        stopPointF.y = center.y
        canvas!!.drawLine(startPointF.x, startPointF.y, stopPointF.x, stopPointF.y, guidePaint)

    }

    /**
     * Vertical line at center.x that spans from limitTop to limitBottom.
     */
    fun drawVerticalGuide(canvas: Canvas?) {
        var startPointF = PointF()
        startPointF.x = center.x
        startPointF.y = limitTop

        var stopPointF = PointF()
        stopPointF.x = center.x
        stopPointF.y = limitBottom
        canvas!!.drawLine(startPointF.x, startPointF.y, stopPointF.x, stopPointF.y, guidePaint)

    }

    /**
     * Draws only the guide lines. The image and the stickers are drawn elsewhere, by the helper
     * and the child views.
     */
    override fun onDraw(canvas: Canvas?) {
        if (showHorizontalGuide) {

            drawVerticalGuide(canvas)
        }
        if (showVerticalGuide) {
            drawHorizontalGuide(canvas)

        }
    }

    //贴图中心靠近中心点时显示对齐线并震动提示
    override fun onPivotChanged(pontF: PointF?) {
        var centerX = center.x
        var centerY = center.y

        // The snap band is ±8 px on each axis. Example: center (540, 900) and pivot (545, 1000)
        // give dx 5 inside the band and dy 100 outside it, so only the vertical line through
        // center.x is shown.
        if ((pontF!!.x - centerX) in -8F..8F && (pontF.y - centerY) in -8F..8F) {
            // When both axes snap, vibration is limited only by the one-second throttle, and the
            // snapped flags are left as they were.
            vibrateThrottled()


            showHorizontalGuide = true
            showVerticalGuide = true

            postInvalidate()
        } else if ((pontF.x - centerX) in -8F..8F) {//中线偏移
            if (!horizontalSnapped) {
                vibrateThrottled()

                horizontalSnapped = true
                verticalSnapped = false
            }
            showHorizontalGuide = true
            showVerticalGuide = false

            postInvalidate()

        } else if ((pontF.y - centerY) in -8F..8F) {//同级线偏移
            if (!verticalSnapped) {
                vibrateThrottled()

                verticalSnapped = true
                horizontalSnapped = false

            }
            showHorizontalGuide = false
            showVerticalGuide = true

            postInvalidate()


        } else {
            // Leaving both bands resets the snapped flags, so the next entry into a band vibrates
            // again.
            verticalSnapped = false
            horizontalSnapped = false

            showHorizontalGuide = false
            showVerticalGuide = false

            postInvalidate()
        }


    }

    /**
     * Vibrates at most once per vibrateInterval, using the pattern 0, 20 and the current
     * wall-clock time.
     */
    private fun vibrateThrottled() {
        val now = Calendar.getInstance().getTimeInMillis()
        if (now - lastVibrateTime > vibrateInterval) {
            lastVibrateTime = now
            AppUtils.getInstance().vibrate(context, longArrayOf(0, 20))
        }
    }


    //逐层下移到最底层
    override fun onStickerSelected(stickerView: StickerView) {
        // Moves the sticker to index 0, the bottom of the drawing order, by swapping it with its
        // lower neighbour once per step. Example: a sticker at index 3 takes three swaps.
        if (childCount > 1) {

            var moveTime = (indexOfChild(stickerView)) - 0

            //记录移动次数

            for (i in 0 until moveTime) {
                var mIndex = indexOfChild(stickerView)
                var nextIndex = mIndex - 1
                var nextView = getChildAt(nextIndex)

                // The higher index is detached first so the lower index stays valid. The lower
                // slot is refilled before the higher one.
                detachViewFromParent(mIndex)
                detachViewFromParent(nextIndex)
                attachViewToParent(stickerView, nextIndex, stickerView.layoutParams)
                attachViewToParent(nextView, mIndex, nextView.layoutParams)

            }
            invalidate()
        }
    }

    //删除sticker
    override fun canFocusSticker(stickerView: StickerView?): Boolean {
        // Despite its name, this removes the sticker. The listener is told first, while
        // indexOfChild still returns its position; the sticker is then dropped from the helper,
        // unbound and detached.
        removeStickerListener.onStickerRemoved(stickerView!!, indexOfChild(stickerView))
        stickerHelperLazy?.removeSticker(stickerView)
        stickerView.unbindParent(this)
        var parent = stickerView.parent
        if (parent != null) {
            var viewGpup = parent as ViewGroup
            viewGpup.removeView(stickerView)
        }


        //显示最上层的贴图
        if (childCount >= 1) {
            val v = getChildAt(childCount - 1) as StickerView
            v.show()
        }

        return true

    }


    override fun onStickersCleared() {
        showHorizontalGuide = false
        showVerticalGuide = false
        verticalSnapped = false
        horizontalSnapped = false
        invalidate()

    }

    override fun onStickerFocusChanged(stickerView: StickerView?) {
        // Throws on null. The listener must be set before any sticker reports focus, because it is
        // lateinit.
        currentStickerView = stickerView!!
        stickerHelperLazy.focusSticker(stickerView)
        postInvalidate()
        removeStickerListener.onStickerFocused(currentStickerView!!, indexOfChild(stickerView))
    }

    //逐层上移到最顶层
    override fun onStickerTouchDown(stickerView: StickerView) {
        // Moves the sticker to the last index, the top of the drawing order, through repeated
        // swaps with its upper neighbour. Example: with four children and the sticker at index 1,
        // there are two swaps and it ends at index 3.
        if (childCount > 1) {
            var index = (childCount - 1) - indexOfChild(stickerView)
            for (i in 0 until index) {
                var currentIndex = indexOfChild(stickerView)
                var nextIndex = currentIndex + 1
                var nextView = getChildAt(nextIndex)

                // Detaching the upper neighbour first keeps currentIndex valid.
                detachViewFromParent(nextIndex)
                detachViewFromParent(currentIndex)
                attachViewToParent(nextView, currentIndex, nextView.layoutParams)
                attachViewToParent(stickerView, nextIndex, stickerView.layoutParams)

            }
            invalidate()
        }
    }

    override fun onStickerDragStart(stickerView: StickerView) {


        // Moves the sticker one step down by swapping it with the child below. At index 0 only a
        // toast is shown.
        if (childCount > 1) {
            if (indexOfChild(stickerView) == 0) {
                ToastUtils.show("已经在最底层了")

            } else {
                var currentIndex = indexOfChild(stickerView)
                var nextIndex = currentIndex - 1
                var nextView = getChildAt(nextIndex)

                detachViewFromParent(currentIndex)
                attachViewToParent(nextView, currentIndex, nextView.layoutParams)
                detachViewFromParent(nextIndex)
                attachViewToParent(stickerView, nextIndex, stickerView.layoutParams)

                postInvalidate()

            }
        }
    }

    override fun onStickerDeleted(stickerView: StickerView) {

        // Moves the sticker one step up by swapping it with the child above. At the top index only
        // a toast is shown.
        if (childCount > 1) {

            //当最顶层的stick被点击时，提示最顶层出现
            if (indexOfChild(stickerView) == childCount - 1) {

                ToastUtils.show("已经在最顶层了")
            } else {
                val tmpIndex = indexOfChild(stickerView)
                val tmpView = getChildAt(tmpIndex + 1)
                detachViewFromParent(tmpIndex)
                attachViewToParent(tmpView, tmpIndex, tmpView.layoutParams)
                detachViewFromParent(tmpIndex + 1)
                attachViewToParent(stickerView, tmpIndex + 1, stickerView.layoutParams)
                postInvalidate()
            }
        }
    }

    override fun onStickerClicked(stickerView: StickerView?) {
        val helper = stickerHelperLazy ?: return
        helper.onStickerClick(stickerView)
        invalidate()
    }

    fun setBaseMapWH(
        wid: Float,
        hei: Float
    ) {
        mImageWidth = wid //底图宽
        mImageHeight = hei //底图高
        // Centers the base image horizontally on the screen. Example: a screen 1080 wide and an
        // image 1000 wide give paddingW = 40.
        paddingW = (ScreenUtils.getAppScreenWidth() - mImageWidth) / 2
    }

    fun setLimitTopAndBottom(top: Float, bottom: Float) {
        limitTop = top
        limitBottom = bottom

        // The touch band spans the full screen width, not only the base image, between the two
        // limits.
        limitRect = RectF(0f, limitTop, ScreenUtils.getAppScreenWidth().toFloat(), limitBottom)

    }

    fun setCenter(pointF: PointF) {
        // Stores the reference, not a copy. It must be called before any sticker is added or any
        // guide logic runs.
        center = pointF
    }


    /**
     * Callback when a [StickerView] is removed or focused.
     */
    interface OnRemoveStickerListener {

        /**
         * index is the sticker's child position before it is removed.
         */
        fun onStickerRemoved(stickerView: StickerView, index: Int)

        /**
         * index is the sticker's current child position in this layout.
         */
        fun onStickerFocused(stickerView: StickerView, index: Int)

    }


}
