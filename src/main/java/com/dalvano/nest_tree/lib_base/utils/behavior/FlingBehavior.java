/*
 * Rewrites the fling velocity passed to the app bar so that its sign follows the direction of the
 * latest pre-scroll. For a RecyclerView target, it also decides whether the fling counts as
 * consumed from the list position. The scrollingDown field is written on every pre-scroll and read
 * by the next fling, so pre-scrolls must come before the fling for the sign to be right.
 */
package com.dalvano.nest_tree.lib_base.utils.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Adapter position of the first visible child, above which a fling toward the list start is
     * marked consumed.
     */
    private static final int flingThreshold = 3;
    private boolean scrollingDown;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // For example, a velocity of 800 after a pre-scroll with dy -12 becomes -800, and a
        // velocity of 0 stays 0.
        float fixedVelocityY = (velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)
                ? velocityY * -1
                : velocityY;
        if (target instanceof RecyclerView && fixedVelocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            // For a negative velocity, a first visible item at position 10 gives true and one at
            // position 2 gives false.
            consumed = recyclerView.getChildAdapterPosition(firstChild) > flingThreshold;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, fixedVelocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A dy of zero counts as not scrolling down.
        scrollingDown = dy > 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Same rule as the older overload without a type, so both callback forms keep the field
        // current.
        scrollingDown = dy > 0;
    }
}
