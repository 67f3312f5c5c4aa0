/*
 * A ViewHolder whose get looks up a view by id in the item on every call, returning null if the id
 * is absent and casting the result to the caller's type.
 */
package com.dalvano.nest_tree.widget_ui.ad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项的 ViewHolder：按 id 取项内的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T get(int id) {
        return itemView.findViewById(id);
    }
}
