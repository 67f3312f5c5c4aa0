// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape.builder, getActivity/ShapeView), written from this app's calls.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Holds a view's shape settings (fill colour, stroke width and colour) and builds them into a
 * {@link GradientDrawable} set as the view's background.
 */
public class ShapeDrawableBuilder {

    private final View mView;
    private int mShape = GradientDrawable.RECTANGLE;
    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    private float mRadius;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        // A GradientDrawable already set as background (e.g. an oval from the layout) keeps its shape
        // and corners.
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable gradient = (GradientDrawable) background;
            mShape = gradient.getShape();
            mRadius = gradient.getCornerRadius();
            if (gradient.getColor() != null) {
                mSolidColor = gradient.getColor().getDefaultColor();
            }
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    /** Builds the drawable from the current settings. */
    private GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        drawable.setColor(mSolidColor);
        if (mRadius > 0) {
            drawable.setCornerRadius(mRadius);
        }
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }

    /** Sets the built drawable as the view's background. */
    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
