/*
 * A divider decoration for vertical lists. getItemOffsets reserves a strip of the given thickness
 * below each item, and optionally above the first, and onDraw fills those same strips with one
 * paint. The strips are inset by the list padding plus the extra start and end padding. The line
 * under the last item can be turned off, and all settings are fixed when the Builder creates the
 * decoration.
 */
package com.dalvano.nest_tree.widget_ui.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的分割线：可设颜色、粗细、左右留白，以及第一条（列表顶部）和最后一条（末项下方）是否显示
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int thickness;
    private final int paddingStart;
    private final int paddingEnd;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;

    private RecyclerViewItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        thickness = builder.thickness;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so it gets no space here and no line in
        // onDraw.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only adapter position 0 gets space above it, and only when the first line is on.
        outRect.top = position == 0 && firstLineVisible ? thickness : 0;
        // Example: with 3 items and the last line off, items 0 and 1 get the thickness below them
        // and item 2 gets none.
        outRect.bottom = isLast(parent, position) && !lastLineVisible ? 0 : thickness;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // All lines share this horizontal extent: the list padding plus the builder's start and
        // end padding.
        int left = parent.getPaddingLeft() + paddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        // Only attached children are visited, so lines are drawn just for items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position == 0 && firstLineVisible) {
                // This is drawn in the space that getItemOffsets reserved above item 0.
                canvas.drawRect(left, child.getTop() - thickness, right, child.getTop(), paint);
            }
            if (!isLast(parent, position) || lastLineVisible) {
                // This uses the same condition as the bottom offset, so the lines land exactly in
                // the reserved space.
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + thickness, paint);
            }
        }
    }

    private boolean isLast(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter, no item counts as the last one.
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    /**
     * 分割线的设置
     */
    public static class Builder {
        /**
         * The default of 0 is fully transparent, so lines are invisible unless color is set.
         */
        private int color;
        /**
         * The thickness is in pixels, and so are both paddings.
         */
        private int thickness = 1;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible = true;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int px) {
            this.thickness = px;
            return this;
        }

        public Builder paddingStart(int px) {
            this.paddingStart = px;
            return this;
        }

        public Builder paddingEnd(int px) {
            this.paddingEnd = px;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
