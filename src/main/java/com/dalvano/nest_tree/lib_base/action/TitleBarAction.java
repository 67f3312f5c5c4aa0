/*
 * Gives a class that supplies its own TitleBar default handling for title clicks, the right-hand
 * title and a search for the bar inside a view tree. Title clicks are forwarded to
 * onTitleBarClick.
 */
package com.dalvano.nest_tree.lib_base.action;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 功能描述: 标题栏意图
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    /**
     * 点击标题栏标题
     */
    default void onTitleBarClick(TitleBar titleBar) {
    }

    @Override
    default void onTitleClick(TitleBar titleBar) {
        onTitleBarClick(titleBar);
    }

    /**
     * 设置标题栏右边的标题
     */
    default void setRightTitle(CharSequence title) {
        TitleBar titleBar = getTitleBar();
        // When there is no bar, this does nothing.
        if (titleBar != null) {
            titleBar.setRightTitle(title);
        }
    }

    /**
     * 在布局中查找标题栏
     */
    @Nullable
    default TitleBar findTitleBar(@Nullable ViewGroup group) {
        if (group == null) {
            return null;
        }
        // Searches depth-first in child order, checking each child before its own children.
        // Returns the first TitleBar found, or null if there is none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = findTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
