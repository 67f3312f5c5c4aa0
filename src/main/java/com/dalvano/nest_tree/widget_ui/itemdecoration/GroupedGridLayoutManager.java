/*
 * A grid LayoutManager that asks the grouped adapter for each row's role to decide how many spans
 * the row takes.
 */
package com.dalvano.nest_tree.widget_ui.itemdecoration;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter;

/**
 * 分组列表的网格布局：组头、组尾占满一行，子项各占一格
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans, a header or footer takes all 3 and each child takes 1, so children
                // fill rows of three between them.
                return adapter.isHeaderOrFooter(position) ? getSpanCount() : 1;
            }
        });
    }
}
