/*
 * Contract for an object with a readable and writable scale that can be rotated by degrees.
 */
package com.dalvano.nest_tree.widget_ui.video.imp

interface ILayerView {
    var scale: Float
    fun rotate(degrees: Float)
}
