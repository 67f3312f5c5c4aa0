// Stand-in for HokoBlur (com.hoko.blur.view, HokoFly/HokoBlurDrawable), written from this app's calls.
package com.hoko.blur.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The background of a blur layout. Live blurring of what lies behind is not done here: it draws its
 * mix colour as a translucent veil; the radius is kept.
 */
public class BlurDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius = 5;

    public BlurDrawable() {
        mPaint.setColor(0x99F2F2F2);
    }

    /** Blur radius in px. */
    public BlurDrawable radius(int radius) {
        mRadius = radius;
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
