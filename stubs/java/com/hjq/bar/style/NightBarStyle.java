// Stand-in for TitleBar's NightBarStyle (com.hjq.bar.style, getActivity/TitleBar), written from this app's calls.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.ITitleBarStyle;

/** The night title bar look: light text on black, with a thin bottom line. */
public class NightBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(0xFF000000);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return new BackArrowDrawable(getTitleColor(context));
    }

    @Override
    public int getTitleColor(Context context) {
        return 0xCCFFFFFF;
    }

    @Override
    public int getLeftTitleColor(Context context) {
        return 0xCCFFFFFF;
    }

    @Override
    public int getRightTitleColor(Context context) {
        return 0xCCFFFFFF;
    }

    @Override
    public Drawable getLineDrawable(Context context) {
        return new ColorDrawable(0xFF1A1A1A);
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }
}
