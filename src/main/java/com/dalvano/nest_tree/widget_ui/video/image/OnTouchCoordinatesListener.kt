package com.dalvano.nest_tree.widget_ui.video.image

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

/**
 * 获取图片缩放之后真实坐标的回调
 */
interface OnTouchCoordinatesListener {
    /**
     * touching image view coordinates.
     *
     * @param view
     * view which touched.
     * @param ev
     * motion event.
     * @param pointF
     * The coordinate of the compressed image.
     */
    fun onTouchCoordinates(view: View, ev: MotionEvent, pointF: PointF)
}
