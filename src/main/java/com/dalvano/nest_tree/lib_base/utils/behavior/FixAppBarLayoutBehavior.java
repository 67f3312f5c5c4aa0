/*
 * Ends a non-touch nested scroll, such as a fling, once the app bar is fully expanded or fully
 * collapsed, so the scrolling child stops instead of running on against a bar that can no longer
 * move. Each nested-scroll callback first lets the superclass move the bar, then checks the
 * resulting offset with one shared helper.
 */
package com.dalvano.nest_tree.lib_base.utils.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Touch scrolls are never stopped. An offset of 0 is fully expanded and -totalScrollRange is
     * fully collapsed, so with a range of 200, an offset of -200 and a dy of 15 stops the fling.
     */
    private void stopScrollAtEdge(int dy, AppBarLayout abl, View tar, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int c = getTopAndBottomOffset();
            if ((dy < 0 && c == 0) || (dy > 0 && c == -abl.getTotalScrollRange()))
                ViewCompat.stopNestedScroll(tar, ViewCompat.TYPE_NON_TOUCH);//注释这行，则不会停止动画
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View tar, int dxC, int dyC, int dxUC, int dyUC, int type) {
        super.onNestedScroll(coordinatorLayout, abl, tar, dxC, dyC, dxUC, dyUC, type);
        // The unconsumed dy is passed because it is the distance the target could not absorb
        // itself.
        stopScrollAtEdge(dyUC, abl, tar, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View tar, int dxC, int dyC, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, tar, dxC, dyC, consumed, type);
        stopScrollAtEdge(dyC, abl, tar, type);
    }
}
