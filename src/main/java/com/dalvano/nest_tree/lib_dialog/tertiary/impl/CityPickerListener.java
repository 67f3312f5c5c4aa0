package com.dalvano.nest_tree.lib_dialog.tertiary.impl;

import android.view.View;

public interface CityPickerListener {

    /**
     * Called when a city is picked.
     */
    void onCityPicked(String province, String city, String count, View view);

    /**
     * Called when the selection is confirmed.
     */
    void onCityConfirmed(String province, String city, String county);
}
