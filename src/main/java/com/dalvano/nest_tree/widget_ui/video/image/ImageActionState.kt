/*
 * Enumerates the image gesture states: NONE, DRAG, ZOOM, FLING and ANIMATE_ZOOM.
 */
package com.dalvano.nest_tree.widget_ui.video.image

enum class ImageActionState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
