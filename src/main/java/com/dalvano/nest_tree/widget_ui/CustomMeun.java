/*
 * Horizontal menu row built in code, with a title that takes the remaining width and a grey
 * right-hand text sized to its content. Both texts are filled from the leftText and rightText
 * layout attributes. The row gets 16dp side padding and a minimum height of three times that,
 * 48dp, while top and bottom padding come from the layout.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 菜单条目：左边标题，右边说明文字
 */
public class CustomMeun extends LinearLayout {

    private final TextView leftView;
    private final TextView rightView;

    public CustomMeun(Context context) {
        this(context, null);
    }

    public CustomMeun(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new AppCompatTextView(context);
        rightView = new AppCompatTextView(context);
        // A zero width with weight 1 lets the title fill the free space, which pushes the right
        // text to the end.
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        setMinimumHeight(padding * 3);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Reads the theme's primary text colour as a state list so the title follows view states;
        // the array is recycled right after.
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        leftView.setTextColor(theme.getColorStateList(0));
        theme.recycle();
        rightView.setTextColor(Color.GRAY);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomMeun);
        // getText returns null for an absent attribute, which leaves that text empty.
        leftView.setText(array.getText(R.styleable.CustomMeun_leftText));
        rightView.setText(array.getText(R.styleable.CustomMeun_rightText));
        array.recycle();
    }

    /**
     * 布局中写在条目里的控件（如图标）排在标题前
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated children are added after the two text views created in the constructor.
        // Removing and re-adding the two moves them to the end, and they keep their own layout
        // params, so the title still stretches.
        removeView(leftView);
        removeView(rightView);
        addView(leftView);
        addView(rightView);
    }

    /**
     * @return 左边标题
     */
    public TextView getLeftView() {
        return leftView;
    }

    /**
     * 右边说明文字
     */
    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }
}
