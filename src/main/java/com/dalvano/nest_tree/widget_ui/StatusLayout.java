/*
 * A FrameLayout that starts hidden. When shown, it fills itself with a centered text hint and an
 * optional tap handler. hide only makes it gone and keeps both.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 页面状态提示布局：显示一段提示（如加载出错），点击可重试
 */
public class StatusLayout extends FrameLayout {

    private TextView hintView;

    public StatusLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * 显示提示
     *
     * @param hint     提示文字
     * @param listener 点击重试，可为 null
     */
    public void show(CharSequence hint, View.OnClickListener listener) {
        // The hint view is created once, on the first show, and reused after that.
        if (hintView == null) {
            hintView = new TextView(getContext());
            hintView.setGravity(Gravity.CENTER);
            addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        hintView.setText(hint);
        // Passing null clears the handler, but the layout still becomes clickable, so while
        // visible it absorbs taps instead of letting views behind it get them.
        setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示
     */
    public void hide() {
        setVisibility(GONE);
    }
}
