/*
 * Declares an empty concrete class with no fields or methods.
 */
package com.dalvano.nest_tree.widget_ui.video.media;

public class AbstractMediaPlayer {}
