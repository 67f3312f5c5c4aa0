// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993/MagicIndicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/** A filled rounded rectangle wrapped around the selected title's text, sliding while the pager scrolls. */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PositionData> mPositions;
    private int mFillColor;
    /**
     * Radius and both paddings start at zero in this stub. The library's indicator has non-zero
     * default paddings and, while no radius is set, rounds by half the rectangle's height.
     */
    private float mRoundRadius;
    private int mVerticalPadding;
    private int mHorizontalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mFillColor);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        PositionData current = at(position);
        PositionData next = at(position + 1);
        mRect.left = lerp(current.mContentLeft, next.mContentLeft, positionOffset) - mHorizontalPadding;
        mRect.right = lerp(current.mContentRight, next.mContentRight, positionOffset) + mHorizontalPadding;
        mRect.top = lerp(current.mContentTop, next.mContentTop, positionOffset) - mVerticalPadding;
        mRect.bottom = lerp(current.mContentBottom, next.mContentBottom, positionOffset) + mVerticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    private PositionData at(int index) {
        int clamped = Math.max(0, Math.min(index, mPositions.size() - 1));
        return mPositions.get(clamped);
    }

    private static float lerp(int from, int to, float fraction) {
        return from + (to - from) * fraction;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        invalidate();
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public int getVerticalPadding() {
        return mVerticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }
}
