/*
 * Declares a single teardown callback, onDestroy, for implementers.
 */
package com.dalvano.nest_tree.widget_ui.video.imp;

public interface IVideoTrimmerView {
    void onDestroy();
}
