/*
 * Plain RecyclerView holder for banner pages; findViewById searches inside the item view and lets
 * the caller's variable type choose the returned view class.
 */
package com.dalvano.nest_tree.widget_banner;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner 的 ViewHolder
 *
 * @param <T> banner数据类型
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
