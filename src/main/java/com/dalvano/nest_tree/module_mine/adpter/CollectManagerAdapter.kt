/*
 * Shows collected images as a selectable grid and tracks which entity ids the user has ticked.
 * Tapping a row toggles its id, refreshes that row's check mark, syncs the external check-all box
 * and updates the count label and delete bar. selectAll replaces the whole selection, rebinds
 * every row and refreshes the label and bar. The host must pass in the check-all box through
 * setCheckAllBox before any row is tapped; the count label and delete bar are optional.
 * getSelectedIdStrings hands callers the current ids as strings.
 */
package com.dalvano.nest_tree.module_mine.adpter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common_entiy.chart.ItemCollectEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CollectManagerAdapter :
    BaseQuickAdapter<ItemCollectEntity, BaseViewHolder>(R.layout.item_collect_manager),
    LoadMoreModule, OnItemClickListener {
    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(RoundedCorners(8))
    }
    private lateinit var btnCheckAll: AppCompatCheckBox
    private lateinit var deleteLayout: View
    private lateinit var countView: AppCompatTextView
    private lateinit var content: String
    /**
     * Ids of the checked rows, kept in the order they were ticked.
     */
    private val selectedIds = ArrayList<Int>()
    private val selectedIdStrings = ArrayList<String>()
    override fun convert(holder: BaseViewHolder, item: ItemCollectEntity) {
        //加载收藏图片
        val ivSelect = holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.ivSelect)
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context)
            .load(item.image)
            .apply(roundOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivExpression))
        // The check state comes from selectedIds rather than the view, so a recycled row shows the
        // state of its new item.
        ivSelect.isChecked = selectedIds.contains(item.id)
    }

    init {
        this.setOnItemClickListener(this)
        addChildClickViewIds(R.id.ivSelect)
    }

    /**
     * The same list object is cleared, refilled and returned on every call, so an earlier result
     * is overwritten; ids [3, 7] give ["3", "7"].
     */
    fun getSelectedIdStrings(): ArrayList<String> {
        selectedIdStrings.clear()
        for (value in selectedIds) {
            selectedIdStrings.add("$value")
        }
        return selectedIdStrings
    }

    fun setCheckAllBox(view: View) {
        this.btnCheckAll = view as AppCompatCheckBox
    }

    fun setDeleteLayout(deleteLayout: View) {
        this.deleteLayout = deleteLayout
    }

    fun setCountInfo(countView: AppCompatTextView, content: String) {
        this.countView = countView
        this.content = content
    }

    /**
     * The selection is cleared first, so false empties it and true selects every loaded item
     * before all rows are rebound.
     */
    fun selectAll(checkAll: Boolean) {
        selectedIds.clear()
        if (checkAll) {
            data.forEach {
                selectedIds.add(it.id)
            }
        }
        notifyDataSetChanged()
        updateSelectionInfo()


    }

    private fun updateSelectionInfo() {
        // Both are guarded because setCountInfo and setDeleteLayout may not have been called; with
        // content "Delete" and two ids the label reads "Delete (2)".
        if (::countView.isInitialized) countView.text = "$content (${selectedIds.size})"
        if (::deleteLayout.isInitialized) deleteLayout.visibility = if (selectedIds.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as ItemCollectEntity
        if (selectedIds.contains(bean.id)) {
            selectedIds.remove(bean.id)
        } else {
            selectedIds.add(bean.id)
        }
        // The clicked view is the row itself, so its own ivSelect is updated without rebinding.
        val ivSelect = view.findViewById<AppCompatCheckedTextView>(R.id.ivSelect)
        ivSelect.isChecked = selectedIds.contains(bean.id)
        // Requires setCheckAllBox to have been called; the box turns on only when every loaded
        // item is selected.
        btnCheckAll.isChecked = selectedIds.size == adapter.data.size
        updateSelectionInfo()
    }
}
