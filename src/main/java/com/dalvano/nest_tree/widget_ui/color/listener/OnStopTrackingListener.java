/*
 * Callback interface that receives a float range value when tracking stops.
 */
package com.dalvano.nest_tree.widget_ui.color.listener;

public interface OnStopTrackingListener {

	void onStopTracking(float rangeValue);
}
