/*
 * Supplies WheelView with its item count, items by index and index lookup.
 */
package com.dalvano.nest_tree.widget_ui.tertary.city.adapter;

/**
 * 滚轮的数据源
 */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
