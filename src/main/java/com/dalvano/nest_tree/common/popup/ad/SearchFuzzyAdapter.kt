/*
 * Shows each fuzzy match's label in a row. When a row is tapped, it posts that label on the event
 * bus in a message with code 4002. The adapter registers itself as its own item click listener.
 */
package com.dalvano.nest_tree.common.popup.ad

import android.view.View
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common_entiy.FuzzyEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

/**
 * @Description:    历史匹配
 */
class SearchFuzzyAdapter : BaseQuickAdapter<FuzzyEntity?, BaseViewHolder>(R.layout.ad_search_fuzzy), OnItemClickListener {
    init {
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder, item: FuzzyEntity?) {
        holder.setText(R.id.tv_book_name,item?.label)
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 发送EventBus消息，携带点击项的文本
        val message = EventMessage<Any?>(4002)
        // The !! throws on a null entry at the tapped position, while convert still shows null
        // items with an empty label.
        val taskEntiy = data[position]!!
        message.data = taskEntiy.label
        EventBusUtils.post(message)
    }
}
