/*
 * Computes the axis-aligned bounds of a crop rectangle rotated about its own center. For example,
 * a 200x100 rectangle turned 90 degrees gives 100x200 around the same center.
 */
package com.dalvano.nest_tree.widget_ui.stick.sticker.helper

import android.graphics.Matrix
import android.graphics.RectF

/**
 * 裁剪窗口：裁剪框按旋转角度（绕其中心）转过后所占的范围
 */
class EditClipWindow {

    val clipRect = RectF()
    private val matrix = Matrix()

    fun updateClipRect(cropRect: RectF, rotation: Float) {
        clipRect.set(cropRect)
        matrix.setRotate(rotation, cropRect.centerX(), cropRect.centerY())
        matrix.mapRect(clipRect)
    }
}
