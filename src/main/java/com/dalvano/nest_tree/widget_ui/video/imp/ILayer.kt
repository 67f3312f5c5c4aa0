/*
 * Contract for a drawable layer. It exposes a frame rectangle that may be null, is bound to a
 * sticker parent and a layer group, draws onto a canvas given a bitmap, and has a release step.
 */
package com.dalvano.nest_tree.widget_ui.video.imp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.dalvano.nest_tree.widget_ui.stick.sticker.imp.IStickerParent

interface ILayer {
    val frame: RectF?

    fun setStickerParent(stickerParent: IStickerParent)
    fun setLayerGroup(layerGroup: ILayerGroup)
    fun draw(canvas: Canvas?, visibleFrame: Bitmap)
    fun release()
}
