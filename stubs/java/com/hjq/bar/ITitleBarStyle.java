// Stand-in for TitleBar's bar style interface (com.hjq.bar, getActivity/TitleBar), written from this app's calls.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The look a new {@link TitleBar} starts with; see {@link TitleBar#setDefaultStyle}. */
public interface ITitleBarStyle {

    Drawable getTitleBarBackground(Context context);

    /** The back icon shown at the left. */
    Drawable getBackButtonDrawable(Context context);

    int getTitleColor(Context context);

    int getLeftTitleColor(Context context);

    int getRightTitleColor(Context context);

    Drawable getLineDrawable(Context context);

    boolean isLineVisible(Context context);
}
