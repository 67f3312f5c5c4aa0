/*
 * Full-screen image with enter and exit transitions tied to an on-screen source rectangle.
 * showImage stores the rectangle, and after layout it jumps the view onto that rectangle with a
 * top-left pivot and animates translation and scale back to identity. handleBackPressed runs the
 * reverse animation from the view's current screen location and then exits. With an empty source
 * or an unmeasured view, no animation runs and the exit happens at once.
 */
package com.dalvano.picture_viewer.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 单张大图：图片按比例铺满控件。showImage 给出图片原来在屏幕上的位置（offsetX、offsetY、width、height，
 * 宽或高为 0 时没有位置），图片从那里放大到全屏；handleBackPressed 缩回原位后退出（exitAction，默认关闭所在页面）。
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** 图片在屏幕上的原位置 */
    private val source = Rect()

    /** 缩回后执行，为空时关闭所在页面 */
    var exitAction: Runnable? = null

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun showImage(offsetX: Int, offsetY: Int, width: Int, height: Int, bitmap: Bitmap) {
        source.set(offsetX, offsetY, offsetX + width, offsetY + height)
        setImageBitmap(bitmap)
        if (source.isEmpty) return
        // Posting waits for layout, so width, height and screen location are known.
        post {
            moveToSource()
            animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(DURATION).start()
        }
    }

    fun handleBackPressed() {
        // Walks the context chain to the hosting Activity; if none is found, the exit does
        // nothing.
        val exit = exitAction ?: Runnable { findActivity(context)?.finish() }
        if (source.isEmpty || width == 0 || height == 0) {
            exit.run()
            return
        }
        val from = IntArray(2).also { getLocationOnScreen(it) }
        pivotX = 0f
        pivotY = 0f
        // The top-left pivot lets translation align the left and top edges directly; a 1080 px
        // wide view shrinks to a 270 px source with scaleX 0.25.
        animate().translationX((source.left - from[0]).toFloat()).translationY((source.top - from[1]).toFloat())
            .scaleX(source.width().toFloat() / width).scaleY(source.height().toFloat() / height)
            .setDuration(DURATION).withEndAction(exit).start()
    }

    /** 把控件缩放、平移到原位置 */
    private fun moveToSource() {
        // An unmeasured view stays put, and the enter animation then has nothing to move.
        if (width == 0 || height == 0) return
        val at = IntArray(2).also { getLocationOnScreen(it) }
        pivotX = 0f
        pivotY = 0f
        translationX = (source.left - at[0]).toFloat()
        translationY = (source.top - at[1]).toFloat()
        scaleX = source.width().toFloat() / width
        scaleY = source.height().toFloat() / height
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        private const val DURATION = 250L
    }
}
