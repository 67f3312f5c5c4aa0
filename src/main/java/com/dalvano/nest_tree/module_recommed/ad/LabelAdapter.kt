/*
 * Shows each label's name in a list row and, when a row is tapped, opens SearchResultAct with that
 * label as a parcelable extra under item_label.
 */
package com.dalvano.nest_tree.module_recommed.ad

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvano.nest_tree.common_entiy.chart.LableLisfEntityItem
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.act.SearchResultAct
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LabelAdapter :
    BaseQuickAdapter<LableLisfEntityItem?, BaseViewHolder>(R.layout.item_label) ,OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped entry is read from data by position and may be null, since the list's element
        // type is nullable.
        val intent = Bundle().apply {
            putParcelable("item_label", data[position])
        }
        context.startActivity(
            Intent(context, SearchResultAct::class.java)
                .putExtras(intent)
        )
    }

    init {
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder, item: LableLisfEntityItem?) {
        // A null entry skips setText, so the row keeps whatever text its view already had.
        item?.let {
            holder.setText(R.id.tvLabel, it.name)
        }
    }

}
