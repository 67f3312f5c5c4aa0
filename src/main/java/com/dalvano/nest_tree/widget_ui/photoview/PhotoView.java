/*
 * An ImageView that zooms by scaling the whole view, not its image matrix. A pinch scales it
 * between 1x and 3x around the fingers, and a double tap restores 1x. A confirmed single tap
 * reports where it hit, as fractions of the displayed image.
 */
package com.dalvano.nest_tree.widget_ui.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、双击还原，单击回调点击位置（相对图片宽高的比例）
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale builds on the current scaleX and is clamped. For example, 2.5 times a
                // factor of 1.4 gives 3.5, which is kept at 3.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                // The pivot moves to the gesture focus on each step, so the zoom stays centered
                // under the fingers.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null) {
                    // This falls back to the view bounds when there is no drawable or the drawable
                    // has no intrinsic size.
                    RectF rect = new RectF(0, 0, getWidth(), getHeight());
                    Drawable drawable = getDrawable();
                    if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        // This maps the drawable bounds to where FIT_CENTER places them. For
                        // example, a 500x250 image in a 1000x1000 view maps to 0..1000 by
                        // 250..750.
                        getImageMatrix().mapRect(rect);
                        rect.offset(getPaddingLeft(), getPaddingTop());
                    }
                    // In that example, a tap at (500, 500) gives (0.5, 0.5), and taps beside the
                    // image fall outside 0..1. A zero width or height yields 0.
                    onPhotoTapListener.onPhotoTap(PhotoView.this,
                            rect.width() == 0 ? 0 : (e.getX() - rect.left) / rect.width(),
                            rect.height() == 0 ? 0 : (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only the scale is reset, and the pivot stays at the last focus.
                setScaleX(1f);
                setScaleY(1f);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, and returning true keeps the rest of the gesture
        // coming to this view.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 点击图片的回调
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }
}
