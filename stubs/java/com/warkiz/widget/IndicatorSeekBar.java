// Stand-in for IndicatorSeekBar (com.warkiz.widget, warkiz/IndicatorSeekBar), written from this app's calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A seek bar view; the app only holds it in a view binding. */
public class IndicatorSeekBar extends View {

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
