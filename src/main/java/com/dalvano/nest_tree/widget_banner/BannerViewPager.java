/*
 * Banner widget that stacks a full-size ViewPager2 with a bar indicator at the bottom centre,
 * configured through chainable setters. The caller sets a BaseBannerAdapter, then create() hands
 * it the data, attaches it to the pager and sizes the indicator to the adapter's real item count.
 * Each selected pager position is reduced modulo that real count before it reaches the indicator,
 * so positions beyond the data size still map to a bar. Indicator setters write fields on the
 * inner view, requesting a layout when its size changes and only a redraw when colour or radius
 * changes.
 */
package com.dalvano.nest_tree.widget_banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * 轮播 ViewPager：ViewPager2 加底部指示器，数据由 {@link BaseBannerAdapter} 绑定
 *
 * @param <T> banner数据类型
 */
public class BannerViewPager<T> extends FrameLayout {

    /**
     * 页面点击回调
     */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final IndicatorView indicator;
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay = true;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The adapter is read when the callback fires, so an adapter set later still
                // works. With no adapter or zero items the indicator goes to 0. Example: real
                // count 3 and position 7 light bar 1.
                indicator.setCurrent(adapter == null ? 0 : adapter.getRealCount() == 0 ? 0
                        : position % adapter.getRealCount());
            }
        });
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * 页面内边距（指示器在页面下方时留出位置）
     */
    public BannerViewPager<T> setPageMargin(int left, int top, int right, int bottom) {
        ((LayoutParams) viewPager.getLayoutParams()).setMargins(left, top, right, bottom);
        // Margins changed in place on the existing params only take effect after a new layout
        // pass.
        viewPager.requestLayout();
        return this;
    }

    /**
     * 页面间距
     */
    public BannerViewPager<T> setPageSpacing(int spacing) {
        // Replaces any page transformer set earlier, since the pager holds only one. The spacing
        // is in pixels.
        viewPager.setPageTransformer(new MarginPageTransformer(spacing));
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        // The value is in pixels and is used directly as the measured height in onMeasure.
        indicator.sliderHeight = height;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        indicator.radius = radius;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        // Example: 5 bars with normal width 8, checked width 16 and gap 8 measure 4*(8+8)+16 =
        // 80px wide.
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int horizontal, int bottom) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        // Only the sides and bottom are given, so any top margin is reset to 0.
        params.setMargins(horizontal, 0, horizontal, bottom);
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        // This only stores the adapter. It is attached to the pager in create(), so it must be set
        // before create() is called.
        this.adapter = adapter;
        return this;
    }

    /**
     * ViewPager2 可能对同一页再回调一次 onPageSelected（如滑动停住后又布局），只在选中页变化时转给 callback
     */
    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Each call wraps the callback in a new listener with its own last-selected value starting
        // at -1, so the first selection always passes, even position 0. Scroll and state events
        // are forwarded untouched.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int selected = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (position != selected) {
                    selected = position;
                    callback.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                callback.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 设置数据并显示
     */
    public void create(List<? extends T> data) {
        // Order matters: data goes into the adapter before the adapter is attached, and the
        // indicator count is read from getRealCount after setData.
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        indicator.setCount(adapter.getRealCount());
    }

    public List<T> getData() {
        // Without an adapter this returns an empty immutable list rather than null.
        return adapter == null ? java.util.Collections.emptyList() : adapter.getData();
    }

    public int getCurrentItem() {
        // This is the raw pager position; unlike the indicator's value, it is not reduced by the
        // real count.
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        // Uses ViewPager2's default smooth scroll to reach the item.
        viewPager.setCurrentItem(item);
    }

    /**
     * 圆角条形指示器，当前页用选中色
     */
    private static final class IndicatorView extends View {
        /**
         * The paint and rect are reused on every draw so that onDraw allocates nothing.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * These fields are package-private so the outer setters can write them directly. Sizes,
         * gap and radius are in pixels.
         */
        int count;
        int current;
        int sliderHeight = 8;
        int normalWidth = 8;
        int checkedWidth = 8;
        int gap = 8;
        int radius = 4;
        int normalColor = Color.LTGRAY;
        int checkedColor = Color.DKGRAY;

        IndicatorView(Context context) {
            super(context);
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width allows one checked bar plus the other bars, each followed by a gap. A
            // count of 0 or less measures 0 wide.
            int width = count <= 0 ? 0 : (count - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, sliderHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = 0;
            for (int i = 0; i < count; i++) {
                // A current value outside 0..count-1 draws every bar in normal width and colour,
                // so the bars then fall short of the measured width.
                int width = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? checkedColor : normalColor);
                rect.set(left, 0, left + width, sliderHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
                // Each bar advances the next one by its own width plus the gap, which matches the
                // width formula in onMeasure.
                left += width + gap;
            }
        }
    }
}
