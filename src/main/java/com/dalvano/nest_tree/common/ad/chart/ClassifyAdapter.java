/*
 * Binds a list of category title strings to item_img_classify rows and keeps exactly one row
 * selected. The adapter registers itself as its own click listener. A tap records the position,
 * rebinds every row so that only that title is drawn selected, and then reports the tapped string
 * and its position to an optional callback.
 */
package com.dalvano.nest_tree.common.ad.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.common.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分类的标题List
 */
public class ClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener
{

    /**
     * Index of the highlighted row; it starts at 0, so the first title shows as selected before
     * any tap.
     */
    private int selectedPosition = 0;


    public ClassifyAdapter(@Nullable List<String> data)
    {
        super(R.layout.item_img_classify, data);
        // Registering this adapter as its own listener routes every row tap to onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull String item)
    {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item);
        // Selection is matched against the layout position, so only the row sitting at
        // selectedPosition is drawn selected.
        tvTitle.setSelected(selectedPosition == helper.getLayoutPosition());
    }

    private CallBackInfoListener callBackInfoListener;

    public void setCallBackInfoListener(CallBackInfoListener listener)
    {
        callBackInfoListener = listener;
    }

    public interface CallBackInfoListener
    {
        void onItemSelected(String info, int selected);
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        String item = (String) adapter.getData().get(position);
        selectedPosition = position;
        // A full refresh is needed because both the previously selected row and the new one must
        // be rebound to update their selected state.
        notifyDataSetChanged();
        if (callBackInfoListener != null)
        {
            callBackInfoListener.onItemSelected(item, position);
        }
    }
}
