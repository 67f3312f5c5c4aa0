// Stand-in for HokoBlur (com.hoko.blur.view, HokoFly/HokoBlurDrawable), written from this app's calls.
package com.hoko.blur.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout whose background is a {@link BlurDrawable}, unless the layout gave it another one. */
public class BlurFrameLayout extends FrameLayout {

    private final BlurDrawable mBlurDrawable = new BlurDrawable();

    public BlurFrameLayout(Context context) {
        this(context, null);
    }

    public BlurFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackground(mBlurDrawable);
        }
    }

    public BlurDrawable getBlurDrawable() {
        return mBlurDrawable;
    }
}
