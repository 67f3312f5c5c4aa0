/*
 * Declares the page-state contract a screen implements to switch between loading, empty, error and
 * content views, or to show a custom layout built from an icon and hint given as objects, as
 * resource ids or as a raw resource. getStatusLayout exposes the StatusLayout that backs these
 * views.
 */
package com.dalvano.nest_tree.common.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.dalvano.nest_tree.widget_ui.StatusLayout;

/**
 * 页面状态相关的处理
 */
public interface StatusAction {

    /**
     * 显示加载中
     */
    void showLoading();
    /**
     * 显示空提示
     */
    void showEmpty();

    /**
     * 显示错误布局
     */
    void showError(View.OnClickListener listener);

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示布局
     */
    void showLayout(Drawable icon, CharSequence hint, View.OnClickListener listener);

    /**
     * 显示布局
     *
     * @param iconId                资源 id
     * @param hintId                提示 id
     * @param listener              点击监听
     */
    void showResLayout(@DrawableRes int iconId, @StringRes int hintId, View.OnClickListener listener);

    /**
     * Shows a layout driven by a single raw resource id instead of a drawable and a hint text.
     */
    void showRawLayout(@RawRes int lottieId);
    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();
}
