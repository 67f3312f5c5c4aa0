/*
 * Turns touches on a view into sticker edits. One finger drags the touched view by setting its
 * translation. A second finger switches to scaling and rotating the texture view instead. The
 * private fields hold the gesture state between events: touchMode, the last raw point, and the
 * baselines taken on ACTION_DOWN and ACTION_POINTER_DOWN. Each ACTION_MOVE is measured against
 * those baselines, so a down event must come before the moves that follow it. Every event,
 * whatever its type, first calls notifyLayerGroup on the texture view.
 */
package com.dalvano.nest_tree.widget_ui.video.helper

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.dalvano.nest_tree.widget_ui.CustomCropView
import com.dalvano.nest_tree.widget_ui.video.CustomTextureView
import kotlin.math.atan2
import kotlin.math.sqrt

class StickerFingerTouchHelper(private var textureView: CustomTextureView) {
    private var translationX = 0f
    private var translationY = 0f
    private var rotation = 0f

    private var cropView: CustomCropView? = null
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var startDistance = 0f
    private var startAngle = 0f
    private var startScale: Float = 1f
    private var startTranslationX: Float = 0f
    private var startTranslationY: Float = 0f
    private var touchMode = 0 //0-无，1-拖动，2-缩放和旋转

    var focusX = 0f
    var focusY = 0f
    var lastPoint: PointF? = null
    /**
     * Always returns true, so the view consumes every event and keeps getting the rest of the
     * gesture.
     */
    fun onTouch(v: View, event: MotionEvent): Boolean {
        textureView!!.notifyLayerGroup()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchMode = 1
                lastRawX = event.rawX
                lastRawY = event.rawY
                // The scale is saved here and saved again on each ACTION_POINTER_DOWN, so a pinch
                // multiplies from the scale the sticker had when that pinch began.
                startScale = textureView!!.scale
                startTranslationX = v!!.translationX
                startTranslationY = v!!.translationY
                translationX = startTranslationX
                translationY = startTranslationY
            }
            // Once one finger lifts, the mode drops to 0, so the finger still down neither drags
            // nor pinches until a fresh ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> touchMode = 0
            MotionEvent.ACTION_UP -> {
                touchMode = 0
            }
            MotionEvent.ACTION_MOVE -> when (touchMode) {
                1 -> {
                    // Raw screen coordinates are used because event.x is relative to the view, and
                    // the view itself moves as it is dragged.
                    translationX = translationX + event.rawX - lastRawX
                    translationY = translationY + event.rawY - lastRawY
                    v!!.translationX = translationX
                    v!!.translationY = translationY
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }
                2 -> {
                    // The scale is the start scale times the current finger distance over the
                    // starting distance; for example 1.0 × 300 / 200 gives 1.5.
                    val scale = startScale * calculateDistance(event) / startDistance
                    textureView!!.scale = scale
                    val angle = calculateAngle(event)
                    rotation += angle - startAngle
                    startAngle = angle
                    // Each move wraps the angle by at most one turn; for example 370 becomes 10
                    // and -370 becomes -10.
                    if (rotation > 360) {
                        rotation -= 360f
                    }
                    if (rotation < -360) {
                        rotation += 360f
                    }
                    textureView!!.rotation = rotation
                }
                else -> {
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                //若多点触摸，则开启旋转和缩放功能
                touchMode = 2
                // Records the finger distance and angle as the baseline for mode-2 moves; both
                // readings need pointers 0 and 1.
                startScale = textureView!!.scale
                startDistance = calculateDistance(event!!)
                startAngle = calculateAngle(event)
            }
        }
        return true
    }

    /**
     * Euclidean distance between pointer indices 0 and 1; the event must carry at least two
     * pointers.
     */
    private fun calculateDistance(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }

    /**
     * atan2 of the vector between pointers 0 and 1, converted to degrees in the range -180 to 180.
     */
    private fun calculateAngle(event: MotionEvent): Float {
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()
        val radians = atan2(y, x)
        return Math.toDegrees(radians).toFloat()
    }

}
