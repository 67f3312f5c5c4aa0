// Stand-in for RecyclerViewDecoration's RecyclerViewGridItemDecoration (com.arjinmc.recyclerviewdecoration), written from this app's calls.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spaces the cells of a vertical grid evenly (horizontal gap between columns, vertical gap between
 * rows, and the same gaps along the outer border when the border is visible) and paints the gaps in
 * the divider colour.
 */
public class RecyclerViewGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private final boolean mBorderVisible;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    private RecyclerViewGridItemDecoration(Builder builder) {
        mHorizontalSpacing = builder.mHorizontalSpacing;
        mVerticalSpacing = builder.mVerticalSpacing;
        mBorderVisible = builder.mBorderVisible;
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean firstRow = position == 0;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
            firstRow = position < spanCount;
        }
        int lastColumn = spanIndex + spanSize - 1;
        int h = mHorizontalSpacing;
        int v = mVerticalSpacing;
        if (mBorderVisible) {
            outRect.left = h - spanIndex * h / spanCount;
            outRect.right = (lastColumn + 1) * h / spanCount;
            outRect.top = firstRow ? v : 0;
            outRect.bottom = v;
        } else {
            outRect.left = spanIndex * h / spanCount;
            outRect.right = h - (lastColumn + 1) * h / spanCount;
            outRect.top = firstRow ? 0 : v;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (Color.alpha(mPaint.getColor()) == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int left = Math.round(child.getLeft() + child.getTranslationX());
            int top = Math.round(child.getTop() + child.getTranslationY());
            int right = left + child.getWidth();
            int bottom = top + child.getHeight();
            canvas.drawRect(mBounds.left, mBounds.top, mBounds.right, top, mPaint);
            canvas.drawRect(mBounds.left, bottom, mBounds.right, mBounds.bottom, mPaint);
            canvas.drawRect(mBounds.left, top, left, bottom, mPaint);
            canvas.drawRect(right, top, mBounds.right, bottom, mPaint);
        }
    }

    /** Collects the spacing, colour and border settings. */
    public static class Builder {

        private int mHorizontalSpacing;
        private int mVerticalSpacing;
        private int mColor = Color.TRANSPARENT;
        private boolean mBorderVisible;

        public Builder(Context context) {
        }

        /** Gap between columns, in px. */
        public Builder horizontalSpacing(int px) {
            mHorizontalSpacing = px;
            return this;
        }

        /** Gap between rows, in px. */
        public Builder verticalSpacing(int px) {
            mVerticalSpacing = px;
            return this;
        }

        /** Colour painted in the gaps. */
        public Builder color(int color) {
            mColor = color;
            return this;
        }

        /** Whether the outer border gets the same gaps. */
        public Builder borderVisible(boolean visible) {
            mBorderVisible = visible;
            return this;
        }

        public RecyclerViewGridItemDecoration create() {
            return new RecyclerViewGridItemDecoration(this);
        }
    }
}
