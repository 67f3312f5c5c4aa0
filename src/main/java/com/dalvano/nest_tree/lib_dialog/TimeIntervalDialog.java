/*
 * Bottom dialog that inflates the dialog_time_interval layout; its view setup and click handler
 * are empty, so it only displays that layout.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;

public final class TimeIntervalDialog extends BaseBottomDialog implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_time_interval;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onClick(View v) {

    }

}
