/*
 * Shows search results as plain strings in common_picker_item rows. The text is set unchanged, so
 * each item must already hold the full joined text. The row's root view is cast to TextView.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvano.nest_tree.lib_dialog.R;

/**
 * 搜索到的“省-市-区”
 */
public class TertiarySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TertiarySearchAdapter() {
        super(R.layout.common_picker_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ((TextView) holder.itemView).setText(item);
    }
}
