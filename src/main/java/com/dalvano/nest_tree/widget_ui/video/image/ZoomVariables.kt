/*
 * Mutable record that bundles a zoom scale, a focus point and an image scale type that may be
 * null.
 */
package com.dalvano.nest_tree.widget_ui.video.image

import android.widget.ImageView

internal data class ZoomVariables(
    var scale: Float,
    var focusX: Float,
    var focusY: Float,
    var scaleType: ImageView.ScaleType?
)
