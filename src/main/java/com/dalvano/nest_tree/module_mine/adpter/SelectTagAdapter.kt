/*
 * Adapter for the chosen-tags list, where a null item stands for a create entry. A null row shows
 * only the flCreate view, while a real tag shows its name and close button. collectDataNames
 * returns the names of the non-null tags that have a name and skips the create entry.
 */
package com.dalvano.nest_tree.module_mine.adpter

import com.dalvano.nest_tree.common_entiy.chart.ItemTagEntityItem
import com.dalvano.nest_tree.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectTagAdapter : BaseQuickAdapter<ItemTagEntityItem?,BaseViewHolder>(R.layout.item_select_tag) {
    override fun convert(holder: BaseViewHolder, item: ItemTagEntityItem?) {
        // tvClose is hidden only on the null create row.
        holder.setGone(R.id.tvClose, item == null)
        if (item == null){
            holder.setGone(R.id.tvTag,true)
            holder.setGone(R.id.btnClose,true)
            holder.setGone(R.id.flCreate,false)
        }else{
            holder.setGone(R.id.tvTag,false)
            holder.setGone(R.id.btnClose,false)
            holder.setGone(R.id.flCreate,true)
            holder.setText(R.id.tvTag,item.name)
        }
    }

    /**
     * This list is cleared and refilled on each call, and the caller receives this same instance.
     */
    var selectedNames = arrayListOf<String>()
    fun collectDataNames():List<String>{
        selectedNames.clear()
        data.forEachIndexed { _, itemTagEntityItem ->
            itemTagEntityItem?.name?.let {
                selectedNames.add(it)
            }
        }
        return selectedNames
    }
}
