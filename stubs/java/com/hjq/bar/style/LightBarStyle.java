// Stand-in for TitleBar's LightBarStyle (com.hjq.bar.style, getActivity/TitleBar), written from this app's calls.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.ITitleBarStyle;

/** The light title bar look: dark text on white, with a thin bottom line. */
public class LightBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return new BackArrowDrawable(getTitleColor(context));
    }

    @Override
    public int getTitleColor(Context context) {
        return 0xFF222222;
    }

    @Override
    public int getLeftTitleColor(Context context) {
        return 0xFF666666;
    }

    @Override
    public int getRightTitleColor(Context context) {
        return 0xFF666666;
    }

    @Override
    public Drawable getLineDrawable(Context context) {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }
}
