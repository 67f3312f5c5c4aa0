/*
 * Declares what a sticker must support: scaling, rotating, translating, drawing with a canvas and
 * paint, and handling touch events.
 */
package com.dalvano.nest_tree.widget_ui.stick

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent

interface ISupportOperation {
    //缩放
    fun scale(scaleX: Float, scaleY: Float)
    //旋转
    fun rotate(degree: Float)
    //平移
    fun translate(x: Float, y: Float)
    //绘制贴纸
    fun draw(canvas: Canvas?, paint: Paint?)

    fun handleTouch(event: MotionEvent?)

}
