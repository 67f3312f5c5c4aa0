/*
 * A SnapHelper for horizontal RecyclerView lists that aligns an item's start edge with the list's
 * start padding. On a fling, findTargetSnapPosition estimates one item's width from the laid-out
 * children. It converts the fling distance into an item count capped at one screenful and returns
 * the target position, which createSnapScroller's decelerating scroller aligns when found.
 * findSnapView picks the first visible item if at least half of it shows, or else the next one,
 * and none once the last item is fully visible. attachToRecyclerView has to run before
 * createSnapScroller, which takes its context from the stored RecyclerView; vertical distances are
 * always 0.
 */
package com.dalvano.nest_tree.widget_ui;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GallerySnapHelper extends SnapHelper {

    // Horizontal orientation helper, created lazily on first use.
    private OrientationHelper horizontalHelper;

    /**
     * Divided by densityDpi to get the scroll time per pixel, e.g. 40 / 480 ≈ 0.083 ms per pixel
     * on a 480 dpi screen.
     */
    private static final float MILLISECONDS_PER_INCH = 40f;
    /**
     * Returned when no item width can be measured, so the fling distance is then counted in
     * pixels.
     */
    private static final float DEFAULT_DISTANCE_PER_CHILD = 1f;

    /**
     * Stored by attachToRecyclerView and read by the snap scroller for its context and layout
     * manager.
     */
    private RecyclerView recyclerView;

    /**
     * Lets the anonymous scroller in createSnapScroller reach the private field.
     */
    public static RecyclerView getRecyclerView(GallerySnapHelper gallerySnapHelper){
        return gallerySnapHelper.recyclerView;
    }

    /**
     * 返回水平方向的帮助类，首次使用时创建
     */
    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        // Created from the first layout manager passed in, then returned for every later call
        // whatever argument is given.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * 估计滚动一个子元素所需的距离
     */
    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                          OrientationHelper helper) {
        View minPosView = null;
        View maxPosView = null;
        // Extreme starting values, so the first child with a valid position replaces both.
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        // 获取子项 view 数量
        int itemCount = layoutManager.getChildCount();
        if (itemCount == 0) {
            return DEFAULT_DISTANCE_PER_CHILD;
        }

        for (int i = 0; i < itemCount; i++) {
            View v = layoutManager.getChildAt(i);
            int pos = layoutManager.getPosition(v);
            // Children with no adapter position, such as ones being removed, are left out of the
            // estimate.
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                minPosView = v;
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = v;
            }
        }
        if (minPosView == null || maxPosView == null) {
            return DEFAULT_DISTANCE_PER_CHILD;
        }

        // Once we know the min and max positions and views, we need to know how
        // much we can scroll between these two elements.
        final int start = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView));
        final int end = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView));
        final int distance = end - start;
        if (distance == 0) {
            return DEFAULT_DISTANCE_PER_CHILD;
        } else {
            return 1f * distance / (maxPos - minPos + 1);
        }
    }

    /**
     * 根据滑动速度计算需要滚动的 item 数量
     */
    private int calculateSnapDistanceInItems(RecyclerView.LayoutManager layoutManager,
                                             OrientationHelper helper,
                                             int velocityX,
                                             int velocityY) {
        // 计算最终滚到多远
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        float distancePerChild = computeDistancePerChild(layoutManager, helper);
        // Guards against a zero or negative divisor below.
        if (distancePerChild <= 0) {
            return 0;
        }

        int distance = distances[0];
        int snapDistance;
        // Rounds toward zero in both directions: at 300 px per item, 950 gives 3 and -950 gives
        // -3.
        if (distance > 0) {
            snapDistance = (int) Math.floor(distance / distancePerChild);
        } else {
            snapDistance = (int) Math.ceil(distance / distancePerChild);
        }

        return snapDistance;
    }


    /**
     * 找到布局左边界对齐的 child view
     */
    @Nullable
    private View findStartView(RecyclerView.LayoutManager layoutManager,
                               OrientationHelper helper) {
        // Only LinearLayoutManager is handled; any other layout manager gets null, meaning no snap
        // view.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int firstChild = manager.findFirstVisibleItemPosition();
            // 没有可见的 view
            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            }

            // 最后一个 item 已完全可见, 不需要再滚动了
            if (manager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // 如果第一个可见 item 露出的部分不少于它的一半
            // 而且大于 0
            if (helper.getDecoratedEnd(child)
                    >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child)
                    > 0) {
                return child;
            } else {
                // 返回下一个 view
                return layoutManager.findViewByPosition(firstChild + 1);
            }
        }
        return null;
    }


    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        // Kept for the scroller, which reads the RecyclerView directly instead of through the base
        // class.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * 返回滚动距离
     */
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        int[] out = new int[2];
        // Only horizontal distance is computed; out[1] stays 0 from the new array.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        return out;
    }

    /**
     * 计算目标 view 与起始位置的距离
     */
    private int distanceToStart(@NonNull View targetView,
                                 OrientationHelper helper) {
        // Positive when the item starts right of the padding edge and the list must scroll
        // forward. Example: start 120 with padding 20 needs 100 px.
        return helper.getDecoratedStart(targetView) - (helper.getStartAfterPadding());
    }

    /**
     * 创建一个平滑滑动，恢复到我们对齐的 view
     */
    @Nullable
    @Override
    public LinearSmoothScroller createSnapScroller(
            RecyclerView.LayoutManager layoutManager) {
        // 只有能提供滚动向量的 layoutManager 才创建平滑滚动
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public void onTargetFound(View targetView,
                                         RecyclerView.State state,
                                         Action action) {
                // Once the target view is laid out, the remaining distance is recomputed from it,
                // and the duration comes from the larger axis.
                int[] snapDistances = calculateDistanceToFinalSnap(
                        getRecyclerView(GallerySnapHelper.this).getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A zero duration leaves the action unchanged.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }

    /**
     * findSnapView 返回需要对齐的 view
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findStartView(layoutManager, getHorizontalHelper(layoutManager));
    }

    /**
     * 返回对齐 view 的位置，如果 view 是空，那么返回 RecyclerView.NO_POSITION
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The provider is needed below to learn which direction positions run.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentPosition = layoutManager.
                getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // 根据最后一项的滚动向量判断滚动方向
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }

        OrientationHelper orientationHelper = getHorizontalHelper(layoutManager);
        int vDeltaJump, hDeltaJump;
        if (layoutManager.canScrollHorizontally()) {

            // 返回有多少 view 能在屏幕显示
            float pageNum = layoutManager.getWidth() / orientationHelper.getDecoratedMeasurement(currentView);
            // 计算速度滚动距离
            hDeltaJump = calculateSnapDistanceInItems(layoutManager, orientationHelper, velocityX, 0);
            // Caps a fast fling to one screenful of items in either direction.
            if (hDeltaJump > pageNum) {
                // 一次最多滚动一屏的数量
                hDeltaJump = (int) pageNum;
            }
            if (hDeltaJump < -pageNum) {
                // 反方向同样限制
                hDeltaJump = (int) -pageNum;
            }

            if (vectorForEnd.x < 0) {
                hDeltaJump = -hDeltaJump;
            }

        } else {
            hDeltaJump = 0;
        }

        // No jump means no fling target, returning NO_POSITION.
        if (hDeltaJump == 0) {
            return RecyclerView.NO_POSITION;
        }

        int targetPos = currentPosition + hDeltaJump;
        // Clamp to valid adapter positions, so a fling near either end stops at the first or last
        // item.
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }

        return targetPos;
    }
}
