/*
 * Callback interface that receives a float range value when it changes.
 */
package com.dalvano.nest_tree.widget_ui.color.listener;

public interface OnValueChangeListener {

	void onValueChange(float rangeValue);
}
