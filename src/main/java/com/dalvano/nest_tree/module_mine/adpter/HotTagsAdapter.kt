/*
 * List adapter that binds each tag entity to an item_hot_tags row, showing only the tag's name in
 * the tvTag view.
 */
package com.dalvano.nest_tree.module_mine.adpter

import com.dalvano.nest_tree.common_entiy.chart.ItemTagEntityItem
import com.dalvano.nest_tree.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotTagsAdapter : BaseQuickAdapter<ItemTagEntityItem,BaseViewHolder>(R.layout.item_hot_tags) {
    override fun convert(holder: BaseViewHolder, item: ItemTagEntityItem) {
        holder.setText(R.id.tvTag,item.name)
    }
}
