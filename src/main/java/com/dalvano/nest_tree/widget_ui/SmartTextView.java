/*
 * A TextView whose visibility follows its text: empty or null text hides it completely, and any
 * other text shows it.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 没有文字时自动隐藏的 TextView
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView routes its other setText overloads here, including the text set from XML during
        // construction, so all of them update visibility.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
