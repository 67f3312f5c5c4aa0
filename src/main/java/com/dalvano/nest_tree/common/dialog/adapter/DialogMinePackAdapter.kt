/*
 * Binds each MapPackItemEntity to an item_dialog_mine_pack row. Glide loads the cover into ivImage
 * with rounded corners. One TextView shows the title above the count. The adapter registers itself
 * as its own item-click listener, so taps reach onItemClick.
 */
package com.dalvano.nest_tree.common.dialog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common_entiy.chart.MapPackItemEntity
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

class DialogMinePackAdapter :
    BaseQuickAdapter<MapPackItemEntity, BaseViewHolder>(R.layout.item_dialog_mine_pack),
    OnItemClickListener {

    // 延迟初始化圆角选项，避免提前计算
    private val roundOptions by lazy {
        // RoundedCorners takes its radius in pixels, so 8 is not scaled by screen density.
        RequestOptions().transform(RoundedCorners(8))
    }

    /**
     * Registering here lets every instance route its own clicks without setup by the caller.
     */
    init {
        // 设置 Item 点击监听器
        setOnItemClickListener(this)
    }

    /**
     * Runs on every bind, including recycled holders, so both the image and the text are set again
     * each time.
     */
    override fun convert(holder: BaseViewHolder, item: MapPackItemEntity) {
        // 使用 Glide 加载圆角图片
        val roundOptions = this.roundOptions
        roundOptions.transform(CenterCrop(),RoundedCorners(8))
        // The load is tied to the adapter's context. Starting a new load into the reused ImageView
        // cancels the earlier request for that view.
        GlideApp.with(context)
            .load(item.cover)
            .apply(roundOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))

        // 显示标题和数量
        val textView = holder.itemView.findViewById<TextView>(R.id.tvCount)
        // Title "Forest" with count 3 renders as "Forest" in chart_color_18 at size 16, then "3个"
        // on the next line in chart_color_ac at size 12.
        SpannableStringUtils.with(textView)
            .append(item.title + "\n")
            .setForegroundColor(ContextCompat.getColor(context, R.color.chart_color_18))
            .setFontSize(16, true)
            .append(item.count.toString() + "个")
            .setForegroundColor(ContextCompat.getColor(context, R.color.chart_color_ac))
            .setFontSize(12, true)
            .create()
    }

    /**
     * Item 项点击事件监听器
     * @param adapter 当前适配器
     * @param view 点击的视图
     * @param position 点击的位置
     */
    @SingleClick
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }
}
