/*
 * Single callback with no arguments, for reacting to a touch on the image view.
 */
package com.dalvano.nest_tree.widget_ui.video.image

interface OnTouchImageViewListener {
    /**
     * touched image view.
     */
    fun onTouchImageView()
}
