package com.dalvano.nest_tree.widget_ui;

/**
 * Simple progress animation listener
 */
public interface ProgressAnimationListener {

    /**
     * Called when progress animation is updated
     *
     * @param value current progress value
     */
    void onAnimationUpdate(float value);

    /**
     * Called when progress animation is ended
     */
    void onAnimationEnd();
}
