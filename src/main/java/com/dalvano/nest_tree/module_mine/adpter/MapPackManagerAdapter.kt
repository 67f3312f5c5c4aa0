/*
 * Shows a pack's pictures as a selectable grid and keeps the ids the user has ticked. convert
 * loads each image's original url and checks the row when its id is in selectedIds. A tap toggles
 * the id, refreshes that row, syncs the check-all box and rewrites the count label and delete bar.
 * So setCheckAllBox, setCountInfo and setDeleteLayout must all be called before the first tap.
 * selectAll replaces the selection and rebinds rows but leaves the label and delete bar unchanged.
 */
package com.dalvano.nest_tree.module_mine.adpter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MapPackManagerAdapter :
    BaseQuickAdapter<ImgItem?, BaseViewHolder>(R.layout.item_map_pack_picture_layout),
    OnItemClickListener,
    LoadMoreModule {

    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(RoundedCorners(8))
    }
    private lateinit var btnCheckAll: AppCompatCheckBox
    private lateinit var deleteLayout: View
    private lateinit var mCountView: AppCompatTextView
    private lateinit var mContent: String
    private val selectedIds = ArrayList<Int>()
    private val selectedIdStrings = ArrayList<String>()
    override fun convert(holder: BaseViewHolder, item: ImgItem?) {
        val ivSelect = holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.ivSelect)
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        //加载收藏图片
        GlideApp.with(context)
            .load(item!!.original_url)
            .apply(roundOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivExpression))
        ivSelect.isChecked = selectedIds.contains(item.id)

    }

    init {
        this.setOnItemClickListener(this)
        addChildClickViewIds(R.id.ivSelect)
    }

    /**
     * One list is reused: each call clears it and refills it from selectedIds, so [12] becomes
     * ["12"].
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
    fun setCountInfo(countView: AppCompatTextView, content: String) {
        this.mCountView = countView
        this.mContent = content
    }


    fun setDeleteLayout(deleteLayout: View) {
        this.deleteLayout = deleteLayout
    }


    /**
     * false clears the selection; true adds every loaded id, which again needs every entry to be
     * non-null.
     */
    fun selectAll(checkAll: Boolean) {
        selectedIds.clear()
        if (checkAll) {
            data.forEach {
                selectedIds.add(it!!.id)
            }
        }
        notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The element type allows null, so this cast fails on a null entry.
        val bean = adapter.data[position] as ImgItem
        if (selectedIds.contains(bean.id)) {
            selectedIds.remove(bean.id)
        } else {
            selectedIds.add(bean.id)
        }
        val ivSelect = view.findViewById<AppCompatCheckedTextView>(R.id.ivSelect)
        ivSelect.isChecked = selectedIds.contains(bean.id)
        // The box is on only when the count of selected ids equals the count of loaded items, e.g.
        // 5 of 5.
        btnCheckAll.isChecked = selectedIds.size == adapter.data.size
        mCountView.text = "${mContent} (${getSelectedIdStrings().size})"
        // The delete bar shows while at least one item is selected and hides when the last one is
        // unticked.
        deleteLayout.visibility = if (selectedIds.size > 0) View.VISIBLE else View.GONE
    }
}
