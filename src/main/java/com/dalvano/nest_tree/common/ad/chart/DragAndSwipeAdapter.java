/*
 * Shows layer entries by their current name in a draggable list with one checked row. A tap, or a
 * call to setCheckedPosition, moves the checked index and rebinds every row. A tap also hands the
 * tapped DragLayerEntity to an optional listener. That happens before the refresh is requested, so
 * the listener runs while the rows are still bound with the old checked state.
 */
package com.dalvano.nest_tree.common.ad.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.entity.DragLayerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class DragAndSwipeAdapter extends BaseQuickAdapter<DragLayerEntity, BaseViewHolder> implements OnItemClickListener, DraggableModule {

    /**
     * Index of the row shown as checked; it is 0 by default, so the first layer starts checked.
     */
    private int checkedPosition = 0;


    public DragAndSwipeAdapter() {
        super(R.layout.item_layer_drag);
        // Routes row taps to this adapter's own onItemClick.
        setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull DragLayerEntity item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        if (item != null) {
            helper.setGone(R.id.tvTitle, true);
            helper.setVisible(R.id.tvTitle, true);
            helper.setText(R.id.tvTitle,item.getCurrentName());
        } else {
            helper.setGone(R.id.tvTitle, false);
            helper.setVisible(R.id.tvTitle, false);
        }
        // The checked state follows the layout position, so the highlight stays on an index and is
        // not tied to a particular entity. After items are moved, it marks whatever entity now
        // sits at checkedPosition.
        tvTitle.setSelected(checkedPosition == helper.getLayoutPosition());
    }

    /**
     * Lets callers set the checked row directly. It refreshes the whole list but does not notify
     * layerListener.
     */
    public void setCheckedPosition(int currentCheck) {
        this.checkedPosition = currentCheck;
        notifyDataSetChanged();
    }

    private LayerListenerCallBackInfo layerListener;

    public void setLayerListener(LayerListenerCallBackInfo listener) {
        layerListener = listener;
    }

    public interface LayerListenerCallBackInfo {
        void onLayerSelected(DragLayerEntity info);
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        this.checkedPosition = position;
        DragLayerEntity entity = (DragLayerEntity) adapter.getData().get(position);
        if (layerListener != null) {
            layerListener.onLayerSelected(entity);
        }
        notifyDataSetChanged();
    }
}
