// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993/MagicIndicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A horizontally scrolling row of the adapter's title views with the adapter's indicator behind
 * them. The selected title is marked on {@link #onPageSelected} and scrolled into the middle.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositions = new ArrayList<>();
    private int mCurrentIndex;
    private boolean mAttached;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Rebuilds only while attached. This stub's adapter has no data-set observer, unlike the
     * library's adapter, whose notifyDataSetChanged rebuilds the titles, so a changed count shows
     * here only through another setAdapter call.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        mCurrentIndex = 0;
        if (mAttached) {
            build();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void build() {
        removeAllViews();
        mPositions.clear();
        mIndicator = null;
        mTitleContainer = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        IPagerIndicator indicator = mAdapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = indicator;

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setGravity(Gravity.CENTER_VERTICAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        markSelection(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            mPositions.add(positionOf(mTitleContainer.getChildAt(i)));
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
        }
        scrollToTitle(mCurrentIndex, 0f);
    }

    private static PositionData positionOf(View view) {
        PositionData data = new PositionData();
        data.mLeft = view.getLeft();
        data.mTop = view.getTop();
        data.mRight = view.getRight();
        data.mBottom = view.getBottom();
        // Text bounds are measured from any TextView here. The library takes them only from titles
        // that implement its measurable-title interface and uses the whole bounds for all others.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            Paint paint = text.getPaint();
            CharSequence content = text.getText();
            int textWidth = content == null ? 0 : Math.round(paint.measureText(content, 0, content.length()));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int textHeight = Math.round(metrics.descent - metrics.ascent);
            data.mContentLeft = data.mLeft + (view.getWidth() - textWidth) / 2;
            data.mContentRight = data.mContentLeft + textWidth;
            data.mContentTop = data.mTop + (view.getHeight() - textHeight) / 2;
            data.mContentBottom = data.mContentTop + textHeight;
        } else {
            data.mContentLeft = data.mLeft;
            data.mContentTop = data.mTop;
            data.mContentRight = data.mRight;
            data.mContentBottom = data.mBottom;
        }
        return data;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        IPagerTitleView leaving = titleAt(position);
        IPagerTitleView entering = titleAt(position + 1);
        int count = titleCount();
        if (leaving != null && entering != null) {
            // The direction flag is always true in this stub, while the library passes the actual
            // scroll direction.
            leaving.onLeave(position, count, positionOffset, true);
            entering.onEnter(position + 1, count, positionOffset, true);
        }
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        markSelection(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollToTitle(position, 0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void markSelection(int selected) {
        int count = titleCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == selected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    /** Scrolls so that the title (or the point between it and the next) sits in the middle. */
    private void scrollToTitle(int position, float offset) {
        if (mScrollView == null || mPositions.isEmpty() || position < 0 || position >= mPositions.size()) {
            return;
        }
        PositionData current = mPositions.get(position);
        float center = (current.mLeft + current.mRight) / 2f;
        if (offset > 0 && position + 1 < mPositions.size()) {
            PositionData next = mPositions.get(position + 1);
            float nextCenter = (next.mLeft + next.mRight) / 2f;
            center += (nextCenter - center) * offset;
        }
        mScrollView.scrollTo(Math.max(0, Math.round(center - getWidth() / 2f)), 0);
    }

    private int titleCount() {
        return mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
    }

    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View child = mTitleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }
}
