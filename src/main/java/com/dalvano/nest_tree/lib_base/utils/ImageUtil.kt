/*
 * Produces scaled or annotated bitmaps. scaleDrawable renders a drawable into a new bitmap at a
 * given ratio, scaleBitmap resizes to exact pixels, and drawTextToLeftTop draws text on a copy of
 * a bitmap.
 */
package com.dalvano.nest_tree.lib_base.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * 功能描述: 位图处理
 */
object ImageUtil {

    /** 按比例缩放图片（宽高至少 1 像素） */
    @JvmStatic
    fun scaleDrawable(resources: Resources, drawable: Drawable, scale: Float): Drawable {
        // For example, 100 × 40 at scale 0.5 gives 50 × 20; a drawable with no intrinsic size (-1)
        // or a result under one pixel is raised to 1.
        val width = Math.max((drawable.intrinsicWidth * scale).toInt(), 1)
        val height = Math.max((drawable.intrinsicHeight * scale).toInt(), 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // This changes the bounds of the drawable that was passed in.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return BitmapDrawable(resources, bitmap)
    }

    /** 缩放到 width × height */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * 在位图左上角写字，字号 size（dp），距左、上 paddingLeft、paddingTop（dp）；返回新位图
     */
    @JvmStatic
    fun drawTextToLeftTop(
        context: Context, bitmap: Bitmap, text: String, size: Int, color: Int, paddingLeft: Int, paddingTop: Int
    ): Bitmap {
        val density = context.resources.displayMetrics.density
        // Copying leaves the input bitmap untouched and gives a mutable target for the canvas.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.textSize = size * density
        val canvas = Canvas(result)
        // ascent is negative, so subtracting it moves the baseline down and puts the top of the
        // text at paddingTop; at density 2, size 14 is drawn at 28 px.
        canvas.drawText(text, paddingLeft * density, paddingTop * density - paint.ascent(), paint)
        return result
    }
}
