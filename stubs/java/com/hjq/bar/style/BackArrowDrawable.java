// Part of the stand-in for TitleBar (com.hjq.bar, getActivity/TitleBar), written from this app's calls.
package com.hjq.bar.style;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A "<" back arrow drawn with a stroke, used as the bar's default left icon. */
final class BackArrowDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;

    BackArrowDrawable(int color) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        mSize = Math.round(20 * density);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        float h = b.height();
        Path path = new Path();
        path.moveTo(b.left + w * 0.65f, b.top + h * 0.2f);
        path.lineTo(b.left + w * 0.35f, b.top + h * 0.5f);
        path.lineTo(b.left + w * 0.65f, b.top + h * 0.8f);
        canvas.drawPath(path, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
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
