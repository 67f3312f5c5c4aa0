/*
 * Fixed-style progress ring: a light full circle with a coloured arc on top that starts at 12
 * o'clock and grows clockwise, with the truncated percentage centred inside. Progress is clamped
 * on entry, and each change triggers a redraw. The view asks for a 64dp square unless the parent's
 * measure spec says otherwise.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上按进度（0~100）画出的弧，中间为百分比
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // Sizes are scaled by density, so a 4dp stroke is 12px at density 3.
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#181818"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /**
     * @param progress 进度，0~100
     */
    public void setProgress(float progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        // resolveSize keeps 64dp when the spec is unspecified, caps it under AT_MOST and uses the
        // given size under EXACTLY.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // The drawing square is the smaller side, centred, then inset by half the stroke so the
        // ring's outer edge touches the square. Example: 200x128px with an 8px stroke gives x 40
        // to 160 and y 4 to 124.
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        ringPaint.setColor(Color.parseColor("#ECECEC"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FA7268"));
        // -90 degrees is the top, and each percent is 3.6 degrees, so 25 sweeps 90 degrees to 3
        // o'clock.
        canvas.drawArc(oval, -90, progress * 3.6f, false, ringPaint);
        // ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down far enough to centre the glyphs vertically.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // The int cast truncates, so 99.9 shows as 99%.
        canvas.drawText((int) progress + "%", oval.centerX(), baseline, textPaint);
    }
}
