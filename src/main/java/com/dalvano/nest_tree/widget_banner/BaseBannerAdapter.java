/*
 * Base RecyclerView adapter for a banner that can loop. It copies page data into mData and reports
 * a large fixed page count when looping with more than one item. Before asking subclasses for view
 * type, layout and binding, it maps each adapter position to a data index through
 * BannerUtils.getRealPosition. Subclasses supply getItemLayoutId and bindItem and may override
 * getItemType and createViewHolder, while the final RecyclerView callbacks keep that mapping in
 * one place. A click on a page reaches the listener from setPageClickListener with the mapped
 * index.
 */
package com.dalvano.nest_tree.widget_banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.widget_banner.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner Adapter基类
 *
 * @param <T> banner数据类型
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {


    /**
     * 页面回调监听
     */
    private BannerViewPager.OnPageClickListener mOnPageClickListener;
    /**
     * 轮播数据
     */
    public List<T> mData = new ArrayList<>();
    /**
     * 是否轮播
     */
    private boolean mCanLoop;
    // 页码数设为足够大的整数
    public static final int LOOP_ITEM_COUNT = 1000;

    /**
     * 创建ViewHolder
     *
     * @param itemView  itemView
     * @param viewType  viewType
     * @return BaseViewHolder
     */
    public  BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent,View itemView,int viewType){
        return new BaseViewHolder<T>(itemView);
    }

    /**
     * 绑定item数据
     *
     * @param holder     holder
     * @param data       当前data
     * @param position   当前position
     * @param PageSize 页面size
     */
    public abstract void bindItem(BaseViewHolder<T> holder, T data, int position, int PageSize);

    /**
     * 获取当前item类型
     *
     * @param realPosition 当前真实position
     * @return item 类型
     */
    public int getItemType(int realPosition) {
        return 0;
    }

    /**
     * 获取item布局
     *
     * @param viewType 当前item类型
     * @return item布局
     */
    @LayoutRes
    public abstract int getItemLayoutId(int viewType);

    /**
     * 获取真实轮播数
     *
     * @return 当前轮播数
     */
    public int getRealCount() {
        return mData.size();
    }

    public void setData(List<? extends T> data) {
        // A null list is ignored and the old data kept; otherwise the items are copied, so later
        // changes to the caller's list do not reach the adapter, and the caller must notify the
        // adapter itself.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }

    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public final int getItemCount() {
        // Looping needs at least two items: with 3 items and looping on the count is 1000; with 1
        // item, or with looping off, it is the real count, which is 0 when empty.
        if (mCanLoop && getRealCount() > 1) {
            return LOOP_ITEM_COUNT;
        }

        return getRealCount();
    }


    @Override
    public final int getItemViewType(int position) {
        return getItemType(BannerUtils.getRealPosition(position, getRealCount()));
    }


    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return createViewHolder(parent,
                LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, final int position) {
        final int realPosition = BannerUtils.getRealPosition(position, getRealCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageClickListener != null) {
                    // The index is computed again at click time with the current real count,
                    // rather than reusing the realPosition captured at bind time.
                    mOnPageClickListener.onPageClick(v,
                            BannerUtils.getRealPosition(position, getRealCount()));
                }
            }
        });

        T data = mData.get(realPosition);
        bindItem(holder, data, realPosition, getRealCount());
    }


    public void setLoopEnabled(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public boolean isLoopEnabled() {
        return mCanLoop;
    }

    public void setPageClickListener(BannerViewPager.OnPageClickListener pageClickListener) {
        mOnPageClickListener = pageClickListener;
    }
}
