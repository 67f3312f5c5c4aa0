/*
 * Callback receiving the selected indexes of three linked wheels together.
 */
package com.dalvano.nest_tree.widget_ui.tertary.city.listener;

/**
 * 三个联动滚轮的选中项变化
 */
public interface OnOptionsSelectListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
