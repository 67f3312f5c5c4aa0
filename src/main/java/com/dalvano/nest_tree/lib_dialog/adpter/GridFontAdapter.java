/*
 * Shows a grid of fonts as images and keeps one selected position for the font edit dialog. A tap
 * stores the position, marks the tapped view selected and rebinds every row. On rebind, convert
 * loads getB_img for the row whose layout position matches and getW_img for all the others. The
 * same position then goes to the dialog's fontTarget through setFont, and onFontSelected runs
 * after that.
 */
package com.dalvano.nest_tree.lib_dialog.adpter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.common_entiy.chart.TypefaceDataEntity;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.lib_dialog.FontEditDialog;
import com.dalvano.nest_tree.lib_dialog.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GridFontAdapter extends BaseQuickAdapter<TypefaceDataEntity,BaseViewHolder> implements OnItemClickListener {

    /**
     * -1 matches no layout position, so every row loads getW_img until the first tap.
     */
    private int selectedPosition = -1;
    private View selectedView;
    private final FontEditDialog fontEditDialog;


    public GridFontAdapter(FontEditDialog articleDialog) {
        super(R.layout.item_font);
        this.fontEditDialog=articleDialog;
        setOnItemClickListener(this);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull TypefaceDataEntity item) {
        // A row that is not selected leaves selectedView unchanged, so it keeps the image view of
        // the last selected row that was bound.
        selectedView = selectedPosition == helper.getLayoutPosition()?helper.getView(R.id.ivFont):selectedView;
        if (selectedPosition == helper.getLayoutPosition()){
            GlideApp.with(getContext()).load(item.getB_img()).into((ImageView) helper.getView(R.id.ivFont));
        }else {
            GlideApp.with(getContext()).load(item.getW_img()).into((ImageView) helper.getView(R.id.ivFont));
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selectedPosition = position;
        view.setSelected(true);
        // Rebinding every row, not just the tapped one, is what turns the previously selected row
        // back to its getW_img image.
        notifyDataSetChanged();
        // setFont gets the position before onFontSelected is called, so the dialog's callback runs
        // only after fontTarget has the new position.
        fontEditDialog.fontTarget.setFont(position);
        fontEditDialog.onFontSelected();

    }
}
