/*
 * Vertical wheel picker that draws WheelAdapter items as text, with the selected item in the
 * middle row between two divider lines. A float position counts the items scrolled. A drag changes
 * it by finger travel divided by item height, and release starts a 300 ms animator from the
 * current position to a rounded target that includes a fling projection. The listener fires only
 * when that animator reaches its end. In cyclic mode indexes wrap; otherwise they are clamped to
 * the first and last item.
 */
package com.dalvano.nest_tree.widget_ui.tertary.city;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.dalvano.nest_tree.widget_ui.tertary.city.adapter.WheelAdapter;

/**
 * 滚轮：把 WheelAdapter 的条目竖直排开，中间一项为选中项；拖动、甩动后停在某一项上
 */
public class WheelView extends View {

    /**
     * 选中项上下两条分隔线：占满宽度，或只包住选中项的文字
     */
    public enum DividerType { FILL, WRAP }

    /**
     * Receives the data index of the item the wheel settled on.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 松手后滑到最近的一项
    private final ValueAnimator settler = ValueAnimator.ofFloat(0, 1).setDuration(300);
    /**
     * Start and rounded target of the current settle animation.
     */
    private float settleFrom;
    private int settleTo;
    /**
     * Obtained lazily for each gesture and recycled at up or cancel.
     */
    private VelocityTracker velocityTracker;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    // 滚过的条目数（小数为两项之间）
    private float position;
    /**
     * Y of the previous event; each move's delta is measured from it.
     */
    private float lastY;
    /**
     * Sets the measured height and the number of rows drawn around the center.
     */
    private int itemsVisible = 5;
    /**
     * Item height is text size times this multiplier.
     */
    private float lineSpacingMultiplier = 2f;
    private boolean cyclic;
    private boolean alphaGradient;
    private boolean centerTextBold;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settler.addUpdateListener(animation -> {
            // Moves position from settleFrom toward settleTo by the animator's fraction; from 2.4
            // to 3 at fraction 0.5 gives 2.7.
            position = settleFrom + (settleTo - settleFrom) * animation.getAnimatedFraction();
            invalidate();
        });
        settler.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 被新的拖动打断时不算选中
                if (settler.getAnimatedFraction() == 1) {
                    // Snaps to the exact integer, and getCurrentItem maps a cyclic target back
                    // into data range before it is reported.
                    position = settleTo;
                    if (listener != null) {
                        listener.onItemSelected(getCurrentItem());
                    }
                }
            }
        });
        // Centered alignment lets drawText use width / 2 as the text's middle.
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Only remeasures and redraws; position is kept as it was.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        // Cancels any settle, whose end callback then sees a fraction below 1 and reports nothing;
        // the jump itself is not reported either.
        settler.cancel();
        position = index;
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds, then maps to a data index. With cyclic and 10 items, position −1.4 rounds to −1,
        // which wraps to 9.
        return itemAt(Math.round(position));
    }

    public void setTextSize(float sp) {
        // Converts sp to pixels for the current display.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    public void setItemsVisible(int count) {
        // This setter and the style setters after it only store the value, which shows on the next
        // measure or draw.
        itemsVisible = count;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setCenterTextBold(boolean bold) {
        centerTextBold = bold;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    private int count() {
        // With no adapter the wheel has zero items.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    // 第 index 项在数据中的下标：循环时取模，否则限制在首尾之间
    private int itemAt(int index) {
        int count = count();
        if (cyclic && count > 0) {
            return Math.floorMod(index, count);
        }
        // Non-cyclic with 5 items, 7 becomes 4 and −2 becomes 0; with no items the result is 0.
        return Math.max(0, Math.min(index, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits itemsVisible rows, e.g. 5 × 96 = 480 px, subject to the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemsVisible * itemHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // With no items, neither text nor dividers are drawn.
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // Shifts the baseline so text is vertically centered on a row's y: ascent −40 and descent
        // 10 give +15.
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        int nearest = Math.round(position);
        // One extra row on each side covers rows only partly visible while scrolling; itemsVisible
        // 5 gives half 3, so 7 rows are drawn.
        int half = itemsVisible / 2 + 1;
        for (int i = nearest - half; i <= nearest + half; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            // Fractional offset from the center; a row's y is centerY + distance × itemHeight.
            float distance = i - position;
            boolean center = i == nearest;
            // setColor also resets alpha, so each row starts from its color's own alpha.
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient) {
                // Fades linearly with distance, down to a floor of 0.2: with half 3 and distance
                // 1.5 the alpha is 127.
                paint.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(distance) / half)));
            }
            paint.setFakeBoldText(center && centerTextBold);
            canvas.drawText(String.valueOf(adapter.getItem(itemAt(i))), getWidth() / 2f, centerY + distance * itemHeight + baseline, paint);
        }
        float halfWidth = dividerType == DividerType.FILL ? getWidth() / 2f
                : paint.measureText(String.valueOf(adapter.getItem(getCurrentItem()))) / 2 + paint.getTextSize() / 2;
        // Resets any alpha left over from the gradient.
        paint.setColor(dividerColor);
        // Side −1 and then 1: lines at centerY ± itemHeight / 2 bracket the center row.
        for (int side = -1; side <= 1; side += 2) {
            float y = centerY + side * itemHeight / 2;
            canvas.drawLine(getWidth() / 2f - halfWidth, y, getWidth() / 2f + halfWidth, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                settler.cancel();
                // Stops the parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases position; 48 px up with 96 px items adds 0.5.
                position += (lastY - event.getY()) / itemHeight;
                if (!cyclic) {
                    // Without an adapter the range collapses and position becomes 0.
                    position = Math.max(0, Math.min(position, count() - 1));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 甩动再滑约 0.25 秒的距离，停在最近的一项
                velocityTracker.computeCurrentVelocity(1000);
                settleFrom = position;
                // With velocity −2000 px/s, 96 px items and position 3.2, the target is round(3.2
                // + 5.2) = 8. Even a tap with no movement runs this settle and reports a
                // selection.
                settleTo = Math.round(position - velocityTracker.getYVelocity() * 0.25f / itemHeight);
                if (!cyclic) {
                    // Clamps the target to the first or last item when not cyclic.
                    settleTo = itemAt(settleTo);
                }
                settler.start();
                velocityTracker.recycle();
                // Cleared so the next gesture obtains a fresh tracker.
                velocityTracker = null;
                break;
        }
        // Updated after every event, including down, so the first move measures from the touch
        // point.
        lastY = event.getY();
        return true;
    }
}
