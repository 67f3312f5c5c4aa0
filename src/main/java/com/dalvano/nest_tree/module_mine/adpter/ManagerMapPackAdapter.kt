/*
 * Adapter for the bulk-management list of map packs, where each row shows a checkbox, a rounded
 * cover image and a label with the title and item count. Selection is kept in checkedStates, keyed
 * by row position rather than stored on the entities, so binds, taps, select-all and id collection
 * all read and write that one map. The host screen sets the list type first, calls
 * updateAllChecked from its select-all control and calls collectSelectedIds when deleting; setList
 * wipes the selection because old positions no longer match the new rows.
 */
package com.dalvano.nest_tree.module_mine.adpter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.common_entiy.chart.MapPackItemEntity
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ManagerMapPackAdapter : BaseQuickAdapter<MapPackItemEntity,BaseViewHolder>(R.layout.item_manager_map_pack), OnItemClickListener {

    init {
        // Registers itself as the click listener, so a tap anywhere on a row toggles that row's
        // checkbox.
        setOnItemClickListener(this)
    }

    /**
     * @param mapPackType 0 表示我的图包 1表示收藏图包
     */
    var mapPackType: Int = 0

    /**
     * 全选状态切换,用来决定内部选项展示的类型
     */
    var isAllChecked = false

    /**
     * item的选中的状态 key值用来表示条目的position，value表示是否选中
     */
    var checkedStates = hashMapOf<Int, Boolean>()

    /**
     * One lazily built RequestOptions shared by every bind; RoundedCorners takes its radius in
     * pixels.
     */
    private val roundOptions by lazy {
        RequestOptions().transform(RoundedCorners(8))
    }

    override fun setList(list: Collection<MapPackItemEntity>?) {
        // Positions of the old list no longer match the new rows.
        checkedStates.clear()
        super.setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: MapPackItemEntity) {
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cbChek).apply {
            // Each bind restores the row's stored state, falling back to the select-all state, and
            // records that value under the row's position.
            this.isChecked = checkedStates[holder.layoutPosition] ?: isAllChecked
            checkedStates[holder.layoutPosition] = this.isChecked

        }
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context).load(item.cover).apply(roundOptions).into(holder.itemView.findViewById<ImageView>(R.id.ivImage))
        // Builds a two-part label: the title and a newline at size 16, then the count followed by
        // "个" at size 12, each part in its own color.
        SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvCount))
            .append(item.title + "\n").setForegroundColor(ContextCompat.getColor(context, R.color.chart_color_18)).setFontSize(16, true)
            .append("${item.count}个").setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B)).setFontSize(12, true)
            .create()
    }


    /**
     * The list returned by collectSelectedIds is this same instance, so a caller's reference is
     * refilled by the next call.
     */
    var selectedIds = arrayListOf<String>()

    /**
     * 获取选中的条目的id
     */
    fun collectSelectedIds(): List<String> {
        /**
         * 这里需要注意，每次重新调用当前方法时需要将之前选中的id数据清空防止收集的数据重复
         */
        selectedIds.clear()
        // Only entries marked true are gathered. For example, {0=true, 2=false, 3=true} yields the
        // ids of rows 0 and 3, in the map's iteration order rather than strictly in row order.
        checkedStates.forEach {
            if (it.value) {
               if (mapPackType == 0) selectedIds.add(data[it.key].id.toString()) else selectedIds.add(data[it.key].collection_id.toString())
            }
        }
        return selectedIds
    }


    /**
     * 刷新当前全选或取消全选状态
     */
    fun updateAllChecked(isSelectAll: Boolean) {
        isAllChecked = isSelectAll
        // Only positions already in the map are changed here; rows not yet bound take isAllChecked
        // when they are first bound.
        for (key in checkedStates.keys) checkedStates[key] = isSelectAll
        notifyDataSetChanged()
    }

    /**
     * 初始化列表类型
     */
    fun initMapPackType(type : Int) {
        mapPackType = type
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.findViewById<AppCompatCheckBox>(R.id.cbChek).apply {
            // Flips the tapped row's checkbox in place and stores the new value under the click
            // position, so no rebind is needed.
            isChecked = !isChecked
            checkedStates[position] = isChecked
        }
    }


}
