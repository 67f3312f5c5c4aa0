/*
 * Contract for a layer group. It attaches, updates and detaches texture views, can be invalidated,
 * and can be moved by a point offset that may be null.
 */
package com.dalvano.nest_tree.widget_ui.video.imp

import android.graphics.PointF
import com.dalvano.nest_tree.widget_ui.video.CustomTextureView

interface ILayerGroup {
    fun attachTextureView(textureView: CustomTextureView)
    fun updateTextureView(textureView: CustomTextureView)
    fun detachTextureView(textureView: CustomTextureView)
    fun invalidate()

    fun moveBy(point: PointF?)
}
