/*
 * Base for list adapters: it keeps a possibly null List of items, and each mutator changes the
 * list and then sends the matching item-level notification so that the view can update. Paging
 * state (pageCount, last) and an optional tag are kept for callers. Until setData or an add call,
 * data is null and getItemCount returns 0.
 */
package com.dalvano.nest_tree.lib_base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {
    /**
     * Holds the caller's own list as passed to setData, so changes made through the adapter show
     * in that list too.
     */
    private List<T> data;
    private Arrays[] arrays;
    @Nullable
    private Object tag;
    /**
     * Starts at 1; callers read and advance it for paging.
     */
    private int pageCount = 1;
    private boolean last;

    public AppAdapter(@NonNull Context context) {
        super(context);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * No null or range check: null data or a bad position throws.
     */
    public void removeAt(@IntRange(from = 0) int position) {
        this.data.remove(position);
        this.notifyItemRemoved(position);
    }

    /**
     * Removes only the first equal element; an absent item is ignored.
     */
    public void remove(@NonNull T item) {
        int index = this.data.indexOf(item);
        if (index != -1) {
            this.removeAt(index);
        }
    }


    @Override
    public int getItemCount() {
        return this.dataSize();
    }

    public void setData(@Nullable List<T> list) {
        this.data = list;
        this.notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. If the adapter is empty, the list is adopted through setData
     * with a full refresh. Otherwise the new items are appended and the inserted range starts at
     * the old size, e.g. 5 existing plus 3 new gives notifyItemRangeInserted(5, 3).
     */
    public void addAll(List<T> list){
        if(list==null||list.size()==0){
            return;
        }
        if(this.data==null||this.data.size()==0){
            this.setData(list);
            return;
        }
        this.data.addAll(list);
        this.notifyItemRangeInserted(this.data.size()-list.size(),list.size());
    }

    /**
     * A position at or past the end appends, and the real index is reported, e.g. size 2 with
     * position 9 appends at 2 and notifies 2.
     */
    public void addAt(@IntRange(from = 0) int position, @NonNull T item) {
        if (this.data == null) {
            this.data = new ArrayList();
        }

        if (position < this.data.size()) {
            this.data.add(position, item);
        } else {
            this.data.add(item);
            position = this.data.size() - 1;
        }

        this.notifyItemInserted(position);
    }

    public void add(@NonNull T item) {
        if (this.data == null) {
            this.data = new ArrayList();
        }
        this.addAt(this.data.size(), item);
    }

    public void setItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (this.data == null) {
            this.data = new ArrayList();
        }

        this.data.set(position, item);
        this.notifyItemChanged(position);
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setPageCount(@IntRange(from = 0L) int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    /**
     * Only notifies when something was actually removed.
     */
    public void clearData() {
        if (this.data != null && this.data.size() != 0) {
            this.data.clear();
            this.notifyDataSetChanged();
        }
    }

    public int dataSize() {
        return this.data == null ? 0 : this.data.size();
    }

    @Nullable
    public List<T> getData() {
        return this.data;
    }

    /**
     * Throws when data is null or the position is out of range.
     */
    public T getItemAt(@IntRange(from = 0) int position) {
        return this.data.get(position);
    }

    /**
     * A holder for rows that need no per-position binding; it overrides d with an empty body.
     */
    public final class SimpleHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {


        public SimpleHolder(@LayoutRes int id) {
            super(id);
        }

        public SimpleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void d(int position) {
        }
    }
}
