/*
 * AppCompatTextView subclass with only the plain and attribute-set constructors, each passing
 * straight to the superclass, and no added behavior.
 */
package com.dalvano.nest_tree.widget_ui.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 功能描述: 文字动画 TextView
 */
public class HTextView extends AppCompatTextView {

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
