/*
 * Binds each banner page by loading the entity's resource id with Glide into the itemImage view of
 * item_guide_layout, using the top activity as the Glide context.
 */
package com.dalvano.guide.vp

import android.widget.ImageView
import com.dalvano.nest_tree.common_entiy.chart.GuideEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.widget_banner.BaseBannerAdapter
import com.dalvano.nest_tree.widget_banner.BaseViewHolder
import com.dalvano.splash.R

class GuideAdapter : BaseBannerAdapter<GuideEntity>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_guide_layout
    }

    override fun bindItem(
        holder: BaseViewHolder<GuideEntity>?,
        data: GuideEntity?,
        position: Int,
        pageSize: Int
    ) {
        // Both data and holder are force-unwrapped, so a null item or holder throws
        // NullPointerException.
        val request = GlideApp.with(ActivityManager.getTopActivity()).load(data!!.resId)
        request.into(holder!!.findViewById<ImageView>(R.id.itemImage))
    }
}
