/*
 * Lets an indeterminate progress view have its animation speed scaled.
 */
package com.dalvano.nest_tree.widget_ui;

public interface PictureIndeterminate {
    void setAnimationSpeed(float speed);

}
