/*
 * A button that swaps its text for a status label in each submit state and restores the original
 * text on reset. changeState saves the text only when leaving the normal state, so moving between
 * progress, success and error keeps the first saved label. Only the normal state is clickable, and
 * any state change or reset cancels a pending error timer.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 提交按钮：正常、提交中、成功、失败四种状态，失败后延时恢复
 */
public class SubmitButton extends AppCompatButton {

    /** 正常 */
    public static final int STATE_NORMAL = 0;
    /** 提交中 */
    public static final int STATE_PROGRESS = 1;
    /** 成功 */
    public static final int STATE_SUCCEED = 2;
    /** 失败 */
    public static final int STATE_ERROR = 3;

    private int state = STATE_NORMAL;
    private CharSequence normalText;

    /**
     * A single shared Runnable lets removeCallbacks cancel exactly the timer posted by showError.
     */
    private final Runnable resetAction = this::reset;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示提交中，期间不响应点击
     */
    public void showProgress() {
        changeState(STATE_PROGRESS, "请稍候…");
    }

    /**
     * 显示提交成功
     */
    public void showSucceed() {
        changeState(STATE_SUCCEED, "成功");
    }

    /**
     * 显示提交失败，延时后恢复
     *
     * @param delayMillis 恢复前的毫秒数
     */
    public void showError(long delayMillis) {
        changeState(STATE_ERROR, "失败");
        // For example, showError(2000) returns to normal after 2 s unless another state change or
        // a reset comes first.
        postDelayed(resetAction, delayMillis);
    }

    /**
     * 恢复正常状态
     */
    public void reset() {
        removeCallbacks(resetAction);
        // If the button is already normal, the text is left alone, because normalText may never
        // have been saved.
        if (state != STATE_NORMAL) {
            state = STATE_NORMAL;
            setText(normalText);
        }
        setClickable(true);
    }

    public int getState() {
        return state;
    }

    private void changeState(int newState, CharSequence text) {
        removeCallbacks(resetAction);
        // Saving only from normal keeps the original label. Saving from "失败" would make reset
        // restore the error text instead.
        if (state == STATE_NORMAL) {
            normalText = getText();
        }
        state = newState;
        setText(text);
        setClickable(newState == STATE_NORMAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending reset is dropped when the view leaves its window, so the button stays in its
        // current state.
        removeCallbacks(resetAction);
        super.onDetachedFromWindow();
    }
}
