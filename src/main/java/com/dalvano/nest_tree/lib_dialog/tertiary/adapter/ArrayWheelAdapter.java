/*
 * Adapts a list to the wheel adapter interface: it reports the list size, returns items by
 * position and finds a position by equality.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary.adapter;

import com.dalvano.nest_tree.widget_ui.tertary.city.adapter.WheelAdapter;

import java.util.List;

/**
 * The simple Array wheel adapter
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

  //Items
  private List<T> items;

  /**
   * Constructor
   *
   * @param items the items
   */
  public ArrayWheelAdapter(List<T> items) {
    this.items = items;
  }

  @Override
  public int getItemsCount() {
    return items.size();
  }

  @Override
  public Object getItem(int index) {
    if (index >= 0 && index < items.size()) {
      return items.get(index);
    }
    // An index outside 0..size-1, for example -1 or size, yields an empty string instead of an
    // exception.
    return "";
  }

  @Override
  public int indexOf(Object o) {
    return items.indexOf(o);
  }
}
