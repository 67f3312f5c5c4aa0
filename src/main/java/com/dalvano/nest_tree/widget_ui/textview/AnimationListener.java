/*
 * Callback invoked with the HTextView whose text animation has finished.
 */
package com.dalvano.nest_tree.widget_ui.textview;

/**
 * 功能描述: HTextView 文字动画结束回调
 */
public interface AnimationListener {

    void onAnimationEnd(HTextView hTextView);
}
