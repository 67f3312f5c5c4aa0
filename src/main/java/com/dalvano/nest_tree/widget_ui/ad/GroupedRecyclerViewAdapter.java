/*
 * A RecyclerView adapter that flattens groups into one list, laying out each group as an optional
 * header, its children, then an optional footer. Subclasses supply counts, layouts and binding per
 * group. locate maps a flat position back to its role, group and child index by walking the groups
 * from the start each time. The role decides which layout becomes the view type and which bind
 * method runs, and only child rows get a click handler.
 */
package com.dalvano.nest_tree.widget_ui.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表的适配器：每组依次为可选的组头、子项、可选的组尾；子类给出各组的数目、布局并绑定数据
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These are internal role tags in locate's result and are never used as view types.
     */
    private static final int HEADER = 0, CHILD = 1, FOOTER = 2;

    protected Context context;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /** 列表位置 -> {类型, 组, 子项} */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            // Because of &&, the decrement runs only when the group has a header. Example: group 0
            // has a header, 2 children and a footer, and group 1 has 3 children and no header.
            // Position 4 drops through group 0 as 3, 1 and then 0, and lands on group 1's child 0.
            if (hasHeader(group) && position-- == 0) {
                return new int[]{HEADER, group, -1};
            }
            int children = getChildrenCount(group);
            if (position < children) {
                return new int[]{CHILD, group, position};
            }
            position -= children;
            if (hasFooter(group) && position-- == 0) {
                return new int[]{FOOTER, group, -1};
            }
        }
        // This is reached when the position is at or past getItemCount.
        throw new IndexOutOfBoundsException();
    }

    /** 该位置是组头或组尾 */
    public boolean isHeaderOrFooter(int position) {
        return locate(position)[0] != CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            // This must agree with locate, where each header and each footer counts as one row.
            count += getChildrenCount(group) + (hasHeader(group) ? 1 : 0) + (hasFooter(group) ? 1 : 0);
        }
        return count;
    }

    /** 以布局为类型 */
    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // The layout id serves as the view type, so onCreateViewHolder can inflate it directly.
        // Roles that share a layout also share recycled holders.
        return at[0] == HEADER ? getHeaderLayout(at[1]) : at[0] == FOOTER ? getFooterLayout(at[1]) : getChildLayout(at[1]);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == HEADER) {
            onBindHeaderViewHolder(holder, at[1]);
        } else if (at[0] == FOOTER) {
            onBindFooterViewHolder(holder, at[1]);
        } else {
            onBindChildViewHolder(holder, at[1], at[2]);
            // The group and child indices are those computed at this bind. If the data shifts
            // without a rebind, clicks still report these indices.
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(this, holder, at[1], at[2]);
                }
            });
        }
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
