/*
 * Drives three linked WheelViews looked up by id in the given view. options2 is indexed by the
 * selected province and options3 by province and then city. When wheel one or two changes, link
 * swaps in the child lists for the wheels after it and then reports all three current indexes to
 * the listener. setPicker has to run before any selection, because link reads options2 and
 * options3. The remaining setters apply one style value to all three wheels.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary;

import android.view.View;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.lib_dialog.tertiary.adapter.ArrayWheelAdapter;
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView;
import com.dalvano.nest_tree.widget_ui.tertary.city.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 三个联动的滚轮（省、市、区）：前一个滚轮换了选中项，后面的滚轮换成它下属的数据
 */
public class WheelOptions<T> {
    /**
     * Index 0 is province, 1 is city and 2 is district. link's from argument counts these wheels
     * from 1.
     */
    private final WheelView[] wheels;
    // 换数据时是否保留原来选中的下标（否则回到第一项）
    private final boolean isRestoreItem;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private OnOptionsSelectListener listener;

    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        wheels = new WheelView[]{view.findViewById(R.id.wpv_option), view.findViewById(R.id.wpv_option2), view.findViewById(R.id.wpv_option3)};
        // Scrolling wheel one reloads wheels two and three, wheel two reloads only wheel three,
        // and wheel three only reports the indexes.
        wheels[0].setOnItemSelectedListener(index -> link(1));
        wheels[1].setOnItemSelectedListener(index -> link(2));
        wheels[2].setOnItemSelectedListener(index -> link(3));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1));
        // Fills wheels two and three from whatever item wheel one currently reports, then notifies
        // the listener.
        link(1);
    }

    /**
     * Each level is set and linked before the next one, because wheel two's list depends on wheel
     * one's choice and wheel three's list depends on both. The listener is called once per level,
     * three times in all.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        link(1);
        wheels[1].setCurrentItem(option2);
        link(2);
        wheels[2].setCurrentItem(option3);
        link(3);
    }

    // 从第 from 个滚轮起换成上一级选中项下属的数据，并通知选中项
    private void link(int from) {
        int province = wheels[0].getCurrentItem();
        if (from <= 1) {
            show(wheels[1], options2.get(province));
        }
        // Read after the possible reload above, so the district list matches the city now shown.
        int city = wheels[1].getCurrentItem();
        if (from <= 2) {
            show(wheels[2], options3.get(province).get(city));
        }
        if (listener != null) {
            listener.onOptionsSelectChanged(province, city, wheels[2].getCurrentItem());
        }
    }

    private void show(WheelView wheel, List<T> items) {
        // The index is taken before the adapter changes so it can be kept.
        int current = wheel.getCurrentItem();
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        // With isRestoreItem the old index is kept but clamped to the new list; for example, index
        // 5 on a 3-item list becomes 2. Otherwise the wheel returns to its first item.
        wheel.setCurrentItem(isRestoreItem ? Math.min(current, items.size() - 1) : 0);
    }

    /**
     * Optional; when none is set, link only updates the wheels.
     */
    public void setOptionsSelectChangeListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setTextContentSize(int sp) {
        for (WheelView wheel : wheels) wheel.setTextSize(sp);
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) wheel.setItemsVisible(count);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) wheel.setAlphaGradient(alphaGradient);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setCyclic(cyclic);
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) wheel.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) wheel.setDividerType(type);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) wheel.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorCenter(color);
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorOut(color);
    }

    public void setCenterTextBold(boolean bold) {
        for (WheelView wheel : wheels) wheel.setCenterTextBold(bold);
    }
}
