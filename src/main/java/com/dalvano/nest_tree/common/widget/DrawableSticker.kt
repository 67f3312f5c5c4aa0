/*
 * Draws a Drawable at its intrinsic size, with the inherited matrix placing, scaling and rotating
 * it.
 */
package com.dalvano.nest_tree.common.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * 图片贴纸（表情部件）
 */
class DrawableSticker(val drawable: Drawable) : Sticker() {

    override val width: Int
        get() = drawable.intrinsicWidth

    override val height: Int
        get() = drawable.intrinsicHeight

    init {
        drawable.setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        // save and restore keep the concat from carrying over to the next sticker drawn on the
        // same canvas.
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
