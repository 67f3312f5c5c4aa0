// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar, getActivity/TitleBar), written from this app's calls.
package com.hjq.bar;

/** Clicks on the three parts of a {@link TitleBar}; each one does nothing unless overridden. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
