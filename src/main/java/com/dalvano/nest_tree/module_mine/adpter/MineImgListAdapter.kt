/*
 * Sets up a paged grid of map packs, each row showing a rounded cover image and a two-line styled
 * caption. The adapter registers itself as its own row-click listener, so a tap resolves the
 * tapped entry and opens MapPackDetailsAct with that entry's id. The rounded-corner image options
 * are built once and then shared by every row.
 */
package com.dalvano.nest_tree.module_mine.adpter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common_entiy.chart.MapPackItemEntity
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.act.MapPackDetailsAct
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

class MineImgListAdapter : BaseQuickAdapter<MapPackItemEntity, BaseViewHolder>(R.layout.item_mine_img_list),
    LoadMoreModule, OnItemClickListener {

    /**
     * Built lazily on first bind and then reused for every row, so all covers share one options
     * object.
     */
    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(
            RoundedCorners(8)
        )
    }

    /**
     * The adapter registers itself here, so every row tap reaches onItemClick below with no setup
     * needed by the caller.
     */
    init {
        setOnItemClickListener(this)
    }

    /**
     * The caption is built from two styled runs: the title in a larger coloured font, then the
     * count with "个" in a smaller grey font. For example, title "Trip" with count 3 gives
     * "Trip\n3个".
     */
    override fun convert(holder: BaseViewHolder, item: MapPackItemEntity) {
        //添加圆角
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        // The cover URL is loaded into ivImage with the shared options.
        GlideApp.with(context).load(item.cover).apply(roundOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))

        //标题样式
        SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvCount)).append(item.title.plus("\n"))
            .setForegroundColor(ContextCompat.getColor(context, R.color.chart_color_18)).setFontSize(16, true)
            .append(item.count.toString().plus("个"))
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B)).setFontSize(12, true).create()

    }

    /**
     * The annotation is meant to filter rapid repeat taps, so a double tap should not open the
     * details screen twice.
     */
    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        val bundle = Bundle()
        val intent = Intent()
        // The id is sent under the key map_pack_id, the same key ChooseMapPackModeDialog uses when
        // it opens SourcePictureAct.
        bundle.putInt("map_pack_id", item.id)
        intent.putExtras(bundle)
        intent.setClass(context, MapPackDetailsAct::class.java)
        context.startActivity(intent)
    }
}
