/*
 * Spins a progress drawable in 30-degree steps while attached to a window. A runnable advances the
 * angle, invalidates and reposts itself after delay milliseconds, and onDraw rotates the canvas
 * about the centre before the image is drawn. Detaching clears spinning, so the loop stops after
 * its next step.
 */
package com.dalvano.nest_tree.widget_ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class PictureSpinView extends ImageView implements PictureIndeterminate {
    private float spinAngle;
    private int delay;
    private boolean spinning;
    private Runnable spinRunnable;

    public PictureSpinView(Context context) {
        super(context);
        init();
    }

    public PictureSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setImageResource(R.drawable.progres);
        // 83 ms per 30-degree step makes one turn in about a second (12 steps).
        delay = 83;
        spinRunnable = new Runnable() {
            @Override public void run() {
                spinAngle += 30;
                // Wraps the angle back into [0, 360), e.g. 330 + 30 gives 0.
                spinAngle = spinAngle < 360 ? spinAngle : spinAngle - 360;
                invalidate();
                if (spinning) {
                    postDelayed(spinRunnable, delay);
                }
            }
        };
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        spinning = true;
        post(spinRunnable);
    }

    @Override public void onDetachedFromWindow() {
        spinning = false;
        super.onDetachedFromWindow();
    }

    @Override public void onDraw(Canvas canvas) {
        canvas.rotate(spinAngle, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override public void setAnimationSpeed(float scale) {
        // The delay shrinks as scale grows: scale 2 gives 41 ms per step and scale 0.5 gives 166
        // ms.
        delay = (int)(83f / scale);
    }

}
