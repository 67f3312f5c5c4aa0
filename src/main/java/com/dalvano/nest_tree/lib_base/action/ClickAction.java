/*
 * Lets a class act as the click listener for any number of views. onClick does nothing until an
 * implementer overrides it.
 */
package com.dalvano.nest_tree.lib_base.action;

import android.view.View;

/**
 * 功能描述: 点击事件意图
 */
public interface ClickAction extends View.OnClickListener {

    default void setOnClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    default void onClick(View view) {
    }
}
