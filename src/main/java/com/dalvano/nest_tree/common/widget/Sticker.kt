/*
 * Forms the base for items on a StickerView. Each sticker lays out its content from (0,0) to
 * (width,height) in local space, and one Matrix maps that box to view coordinates for drawing, hit
 * tests and reading back the scale and angle.
 */
package com.dalvano.nest_tree.common.widget

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/**
 * 贴纸基类：内容按 [matrix]（平移、缩放、旋转）画在 StickerView 上
 */
abstract class Sticker {

    val matrix: Matrix = Matrix()

    private val values = FloatArray(9)

    abstract val width: Int

    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /**
     * 变换后的中心点
     */
    fun getMappedCenterPoint(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    /**
     * 变换后的外接矩形
     */
    fun getMappedBound(): RectF {
        val bound = RectF(0f, 0f, width.toFloat(), height.toFloat())
        matrix.mapRect(bound)
        return bound
    }

    /**
     * 当前缩放比例
     */
    fun getCurrentScale(): Float {
        matrix.getValues(values)
        // With a uniform scale s and rotation a, MSCALE_X is s·cos a and MSKEW_Y is s·sin a; for
        // s=2 and a=90° these are 0 and 2, which gives scale 2 and angle 90.
        return Math.hypot(values[Matrix.MSCALE_X].toDouble(), values[Matrix.MSKEW_Y].toDouble()).toFloat()
    }

    /**
     * 当前旋转角度
     */
    fun getCurrentAngle(): Float {
        matrix.getValues(values)
        return Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())).toFloat()
    }

    /**
     * 点是否落在贴纸上
     */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix with zero scale cannot be inverted, so such a sticker matches no point.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] >= 0 && point[0] <= width && point[1] >= 0 && point[1] <= height
    }
}
