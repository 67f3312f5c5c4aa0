/*
 * Lists the layers of a design as tappable cells and tracks which one is selected. A layer with
 * stickerMode 1 shows its input text, and any other layer loads partUrl into an image. A click
 * works out a selected flag from the previous selection and the one shared toggle. It then passes
 * the position, the entity and the flag to IFrameSelectListener, and only after that marks the row
 * through setSelectedPosition.
 */
package com.dalvano.nest_tree.module_make.ad

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dalvano.nest_tree.common.entity.LayerStyleEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc 图层adapter
 */
class FrameAdapter(
) : BaseQuickAdapter<LayerStyleEntity, BaseViewHolder>(R.layout.item_frame_layout),
    OnItemClickListener
{

    // This must be set with setFrameSelectListener before any click, because onItemClick calls it
    // directly.
    private lateinit var listener: IFrameSelectListener
    // This is one flag for the whole adapter, not one per item. Clicking a different item reports
    // selected=true, and clicking the same item again flips it.
    private var selectedToggle = false
    //默认不选中0
    private var selectedPosition = -1

    init {
        setOnItemClickListener(this)
        selectedPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: LayerStyleEntity) {

        val fl_item_layer = holder.itemView.findViewById<FrameLayout>(R.id.flItemLayer)
        // The cell's selected state follows selectedPosition, so the layout's selector can draw a
        // highlight on it.
        fl_item_layer.isSelected = selectedPosition == holder.layoutPosition

        val iv_layer_img = holder.itemView.findViewById<AppCompatImageView>(R.id.ivLayerImg)
        // Mode 1 shows only the text view and mode 2 shows only the image view. The image load
        // below still runs for every mode other than 1.
        holder.setGone(R.id.tvLayerText, item.stickerMode != 1)
        holder.setVisible(R.id.tvLayerText, item.stickerMode == 1)
        holder.setGone(R.id.ivLayerImg, item.stickerMode != 2)
        holder.setVisible(R.id.ivLayerImg, item.stickerMode == 2)
        if (item.stickerMode == 1) {
           holder.setText(R.id.tvLayerText,item.inputContent)
        }else{
            GlideApp.with(context).load(item.partUrl).into(iv_layer_img)
        }


    }

    /**
     * 移除指定位置的数据
     * @param position
     */
    fun removeItem(position: Int) {
        notifyItemRemoved(position)
        data.removeAt(position)
        notifyDataSetChanged()
    }


    /**
     * 设置选中切换状态
     * @param flag
     */
    fun setSelectedToggle(flag: Boolean) {
        selectedToggle = flag
    }

    /**
     * 刷新当前选中的item
     * @param mSelectedPosition
     */
    fun setSelectedPosition(mSelectedPosition: Int) {
        // This repaints every row, so the earlier selection loses its highlight.
        selectedPosition = mSelectedPosition
        notifyDataSetChanged()
    }

    /**
     * 图形选择监听回调
     * @param listener
     */
    fun setFrameSelectListener(listener: IFrameSelectListener) {
        this@FrameAdapter.listener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.data[position] as LayerStyleEntity
        // This compares against the previous selectedPosition, so it must run before
        // setSelectedPosition. For example, tapping row 2 gives true, tapping row 2 again gives
        // false and a third tap gives true. Tapping row 3 after that gives true.
        selectedToggle = if (position == selectedPosition) !selectedToggle else true
        // The listener is told before the list is redrawn.
        listener.onFrameSelected(position, entity, selectedToggle)
        setSelectedPosition(position)
    }

    /**
     * 图形选择回调
     */
    interface IFrameSelectListener {

        fun onFrameSelected(position: Int, layerStyle: LayerStyleEntity, selected: Boolean)
    }



}
