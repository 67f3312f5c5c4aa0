/*
 * Shows a list of text entries whose selected row is drawn in a different colour. A click records
 * the row, redraws every row and passes that entry's words to the registered listener. The
 * listener must be set before the first click.
 */
package com.dalvano.nest_tree.module_make.act

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.dalvano.nest_tree.common_entiy.chart.WritingEntity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_make.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WritingAdapter : BaseQuickAdapter<WritingEntity, BaseViewHolder>(R.layout.item_writing_layout),
    OnItemClickListener {
    /**
     * -1 means no row is selected, so every row starts with the unselected colour.
     */
    var selectedPosition = -1
    lateinit var iWritingSelectListener: IWritingSelectListener

    init {
        setOnItemClickListener(this)
        selectedPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: WritingEntity) {
        holder
            .setText(R.id.tvTxt, item.words)
            .setTextColor(
                R.id.tvTxt, if (selectedPosition == holder.layoutPosition) {
                    ResLoaderUtils.getColor(R.color.chart_color_68)
                } else {
                    ResLoaderUtils.getColor(R.color.chart_color_d2)
                }
            )
    }

    fun setOnWritingSelectListener(listener: IWritingSelectListener) {
        this.iWritingSelectListener = listener
    }

    interface IWritingSelectListener {
        fun onWordSelected(word: String)
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old row loses the highlight and the new one
     * gains it. The words passed on come from data at the clicked position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        val tvWordsView = view.findViewById<AppCompatTextView>(R.id.tvTxt)
        notifyDataSetChanged()
        if (iWritingSelectListener != null) {
            iWritingSelectListener.onWordSelected(data[selectedPosition].words)
        }
    }


}
