/*
 * Callback visible only inside this module, signalled when a zoom has finished.
 */
package com.dalvano.nest_tree.widget_ui.video.image

internal interface OnZoomFinishedListener {
    fun onZoomFinished()
}
