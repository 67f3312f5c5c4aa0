/*
 * Keeps a bitmap sticker whose whole placement lives in one Matrix. Each of scale, rotate and
 * translate adds onto that matrix and then calls updatePoints, which maps the five source points
 * into mDstPoints and moves center to the mapped midpoint. Scale and rotate pivot on center, so
 * init must run first, since it creates matrix and center. draw paints the bitmap through the
 * matrix and, when showBorder is set, a padded outline with a delete icon at the first corner;
 * handleTouch is left to subclasses.
 */
package com.dalvano.nest_tree.widget_ui.stick

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dalvano.nest_tree.widget_ui.R

abstract class BaseSticker :ISupportOperation {
    private val baseKind = 1
    private val altKind = 2
    private var mode = 0
    private var matrix: Matrix? = null
    private var srcRect: RectF? = null
    private var srcBitmap: Bitmap? = null
    /**
     * Holds x,y pairs for the top-left, top-right, bottom-right and bottom-left corners, then the
     * bitmap midpoint at indexes 8 and 9; mDstPoints uses the same layout in transformed
     * coordinates.
     */
    private lateinit var mScrPoints: FloatArray
    private lateinit var mDstPoints: FloatArray
    private var center: PointF? = null
    private var deleteRect: RectF? = null
    private var deleteBitmap: Bitmap? = null
    private var showBorder = false
    private var index = 0
    private val padding = 30 //边框间隔偏移量

    @Throws(CloneNotSupportedException::class)
    open fun init(context: Context, bitmap: Bitmap) {
        //初始化贴纸的图片
        this.srcBitmap = bitmap
        //初始化其他信息
        this.matrix = Matrix()
        this.center = PointF()
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        this.mScrPoints = floatArrayOf(
            0f,
            0f,
            width,
            0f,
            width,
            height,
            0f,
            height,
            (bitmap.width / 2).toFloat(),
            (bitmap.height / 2).toFloat()
        )
        // A separate array, so mapping can write into it while the source points stay unchanged.
        this.mDstPoints = mScrPoints.clone()
        srcRect = RectF(0f, 0f, width, height)
        deleteBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_delete)
        // The rectangle is centred on the origin and reaches half the icon plus padding each way;
        // a 40px icon gives -50 to 50 on both axes.
        deleteRect = RectF(
            (0 - deleteBitmap!!.width / 2 - padding).toFloat(),
            (0 - deleteBitmap!!.height / 2 - padding).toFloat(),
            (deleteBitmap!!.width / 2 + padding).toFloat(),
            (deleteBitmap!!.height / 2 + padding).toFloat()
        )
        // 设置初始位置为屏幕中心
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // Offsets the top-left so the bitmap's middle lands on the screen centre, for example
        // (1080/2 - 400/2) = 340 for a 400px-wide bitmap on a 1080px screen.
        val transX = (dm.widthPixels / 2 - srcBitmap!!.width / 2).toFloat()
        val transY = (dm.heightPixels / 2 - srcBitmap!!.height / 2).toFloat()
        translate(transX, transY)
        // Runs after translate because center is still (0,0) until updatePoints has moved it, so
        // scaling first would pivot on the screen origin.
        scale(0.5f, 0.5f)

    }

    override fun scale(sx: Float, sy: Float) {
        matrix!!.postScale(sx, sy, center!!.x, center!!.y)
        updatePoints()
    }

    override fun rotate(degree: Float) {
        matrix!!.postRotate(degree, center!!.x, center!!.y)
        updatePoints()
    }

    override fun draw(canvas: Canvas?, paint: Paint?) {
        canvas!!.drawBitmap(srcBitmap!!, matrix!!, paint)
        if (showBorder) {
            //画边框
            canvas.drawLine(
                mDstPoints[0] - padding,
                mDstPoints[1] - padding,
                mDstPoints[2] + padding,
                mDstPoints[3] - padding,
                paint!!
            )
            canvas.drawLine(
                mDstPoints[2] + padding,
                mDstPoints[3] - padding,
                mDstPoints[4] + padding,
                mDstPoints[5] + padding,
                paint
            )
            canvas.drawLine(
                mDstPoints[4] + padding,
                mDstPoints[5] + padding,
                mDstPoints[6] - padding,
                mDstPoints[7] + padding,
                paint
            )
            canvas.drawLine(
                mDstPoints[6] - padding,
                mDstPoints[7] + padding,
                mDstPoints[0] - padding,
                mDstPoints[1] - padding,
                paint
            )
            //画删除按钮
            canvas.drawBitmap(
                deleteBitmap!!,
                mDstPoints[0] - deleteBitmap!!.width / 2 - padding,
                mDstPoints[1] - deleteBitmap!!.height / 2 - padding,
                paint
            )
        }
    }

    open fun updatePoints() {
        // Writes the transformed source points into mDstPoints, so the border and center follow
        // every matrix change.
        matrix!!.mapPoints(mDstPoints, mScrPoints)
        center!!.set(mDstPoints[8], mDstPoints[9])
    }

    override fun translate(dx: Float, dy: Float) {
        matrix!!.postTranslate(dx, dy)
        updatePoints()
    }

    open fun getSrcBitmap(): Bitmap? {
        return srcBitmap
    }

    open fun getDeleteRect(): RectF? {
        return deleteRect
    }

    fun getMode(): Int {
        return mode
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    open fun getAltKind(): Int {
        return altKind
    }

    open fun getIndex(): Int {
        return index
    }

    open fun getBaseKind(): Int {
        return baseKind
    }

    open fun getMatrix(): Matrix? {
        return matrix
    }

    open fun getSrcRect(): RectF? {
        return srcRect
    }

    open fun isShowBorder(): Boolean {
        return showBorder
    }

    open fun setShowBorder(showBorder: Boolean) {
        this.showBorder = showBorder
    }


}
