/*
 * TextView that counts down once per second, posting itself as the Runnable on its own message
 * queue. start() records the current text, disables the view and posts the first tick at once.
 * Each tick shows the remaining seconds and reposts itself. At zero, stop() restores the recorded
 * text and re-enables the view.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时：start() 后每秒显示剩余秒数，期间不可点击，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private int totalTime = 60;
    /** 剩余秒数 */
    private int currentTime;
    /** 倒计时前的文字 */
    private CharSequence recordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置倒计时秒数
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Removes any running countdown first, so a second start() cannot run two tick chains at
        // once.
        removeCallbacks(this);
        recordText = getText();
        setEnabled(false);
        currentTime = totalTime;
        post(this);
    }

    /**
     * 结束倒计时，恢复原文字
     */
    public void stop() {
        removeCallbacks(this);
        if (recordText != null) {
            setText(recordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        // With 60 seconds the view shows "60 s" down to "1 s", and the next tick stops it. A total
        // of 0 or less stops at the first tick.
        if (currentTime <= 0) {
            stop();
            return;
        }
        setText(currentTime + " s");
        currentTime--;
        postDelayed(this, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        // 移除倒计时，避免内存泄露
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
