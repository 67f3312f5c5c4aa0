/*
 * Measures the soft-keyboard height using a zero-width, full-height popup window whose visible
 * display frame shrinks when the keyboard opens in adjust-resize mode. The constructor registers
 * the popup's own content view for global layout callbacks. show() posts the popup onto the
 * activity's decor view so the popup is attached only after that view is ready. Each layout pass
 * compares the visible frame's bottom with the largest bottom seen so far and passes the
 * difference to the listener.
 */
package com.dalvano.nest_tree.common.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 功能描述：弹出键盘,监听键盘高度变化
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    private Activity activity;

    private View contentView;

    private HeightListener heightListener;

    /**
     * Largest visible-frame bottom seen so far. It starts at 0 and only grows, so it stands for
     * the bottom with no keyboard shown.
     */
    private int maxWindowBottom;

    public HeightProvider(Activity activity) {
        super(activity);

        this.activity = activity;

        contentView = new View(activity);
        setContentView(contentView);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        setBackgroundDrawable(new ColorDrawable(0));

        // 设置宽度为0，防止遮盖
        setWidth(0);

        // 设置高度为整个屏幕的高度
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // adjust resize 让软键盘弹出时压缩窗口可见区域
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 同时设置输入法模式
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }


    /**
     * 向界面添加一个几乎透明的view，以获得键盘的高度
     */
    private void showAtView(View parent) {
        //在根view下展示
        showAtLocation(parent, 0, 0, 0);
    }


    /**
     * 展示弹窗
     */
    public HeightProvider show() {
        // Posting to the decor view delays showing the popup until the decor view's queued work
        // has run, so the window exists when showAtLocation is called.
        if (!isShowing()) {
            //获取跟view
            View parent = activity.getWindow().getDecorView();
            parent.post(() ->
                    showAtView(parent));
        }
        return this;
    }


    public HeightProvider setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
        return this;
    }

    /**
     * 监听布局改变，响应键盘状态
     */
    @Override
    public void onGlobalLayout() {
        //获取弹出底窗的view尺寸
        Rect rect = new Rect();
        // Example: if the largest bottom seen is 2000 and the keyboard cuts the visible bottom to
        // 1200, the listener gets 800. When the keyboard closes, the bottom returns to 2000 and
        // the listener gets 0. Every layout pass notifies the listener, even when the height has
        // not changed.
        contentView.getWindowVisibleDisplayFrame(rect);
        //rect.bottom 代表了当前view在窗体所处的底位置（不包括导航栏）
        int bottom = rect.bottom;
        //记录可见区域底部的最大值
        if (bottom > maxWindowBottom)
            maxWindowBottom = bottom;
        //键盘高度
        int keyboardHeight = maxWindowBottom - bottom;
        if (heightListener != null)
            heightListener.onHeightChanged(keyboardHeight);
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }


}
