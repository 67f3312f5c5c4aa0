/*
 * Draws a fixed-width thumb as an anti-aliased filled rectangle spanning its full height, and
 * keeps a tick index, a pressed flag and a touch area enlarged by a hit slop. onMeasure fixes the
 * width to thumbWidth, and onLayout then builds the rectangle that onDraw paints, so a draw before
 * the first layout has no rectangle to use.
 */
package com.dalvano.nest_tree.widget_ui.cropframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

@SuppressLint("ViewConstructor")
public class ThumbView extends View {

	private Drawable thumbDrawable;

	private Paint paint;

	private int tickIndex;
	private boolean pressed;

	private Rect thumbRect;
	private int thumbWidth;

	private static final int DEFAULT_HIT_SLOP = 15;
	private int hitSlop;

	public ThumbView(Context context, int thumbWidth, Drawable thumbDrawable) {
		super(context);
		this.thumbWidth = thumbWidth;
		this.hitSlop = DEFAULT_HIT_SLOP;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#FA7268"));
	}

	/**
	 * Checks whether the point lies within the view's hit rectangle enlarged by hitSlop on every side.
	 */
	public boolean isPointInHitArea(int x, int y) {
		Rect hitRect = new Rect();
		// getHitRect gives bounds in parent coordinates, so x and y must be too; with the default
		// slop, a hit rect spanning 100 to 140 becomes 85 to 155.
		getHitRect(hitRect);
		hitRect.left = hitRect.left - hitSlop;
		hitRect.right = hitRect.right + hitSlop;
		hitRect.top = hitRect.top - hitSlop;
		hitRect.bottom = hitRect.bottom + hitSlop;
		return hitRect.contains(x, y);
	}

	/**
	 * get tick index
	 */
	public int getRangeIndex() {
		return tickIndex;
	}

	@Override
	public boolean isPressed() {
		return pressed;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawRect(thumbRect, paint);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = thumbWidth;
		int height = getMeasuredHeight();
		thumbRect = new Rect(0, 0, width, height);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height keeps the size the parent offers but is made exact.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(thumbWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
		);
	}

	@Override
	public void setPressed(boolean pressed) {
		// Kept only in this field; the base view's pressed state is not touched.
		this.pressed = pressed;
	}

	public void setThumbDrawable(Drawable thumbDrawable) {
		this.thumbDrawable = thumbDrawable;
	}

	/**
	 * No relayout is requested here, so the new width takes effect at the next measure pass.
	 */
	public void setThumbWidth(int thumbWidth) {
		this.thumbWidth = thumbWidth;
	}

	public void setTickIndex(int tickIndex) {
		this.tickIndex = tickIndex;
	}

}
