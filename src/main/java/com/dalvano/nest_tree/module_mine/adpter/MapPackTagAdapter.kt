/*
 * Adapter for a row of tag chips that shows the names of the first three tags, at positions 0 to
 * 2; from the fourth item on, each row hides its tag and shows only the dot view.
 */
package com.dalvano.nest_tree.module_mine.adpter

import com.dalvano.nest_tree.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MapPackTagAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_tags_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        if (holder.layoutPosition>2){
            holder.setGone(R.id.tvDot,false)
            holder.setGone(R.id.tvTag,true)
        }else{
            holder.setGone(R.id.tvDot,true)
            holder.setGone(R.id.tvTag,false)
            holder.setText(R.id.tvTag,item)
        }
    }
}
