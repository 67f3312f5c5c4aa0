/*
 * Enumerates three anchor positions: center, top-left and bottom-right.
 */
package com.dalvano.nest_tree.widget_ui.video.image

enum class FixedPixel {
    CENTER, TOP_LEFT, BOTTOM_RIGHT
}
