/*
 * Renders each recommended map pack as a titled card with a circular avatar and an inner grid of
 * its detail images. convert creates a fresh RecommendChildAdapter on every bind and records it in
 * childAdapters under the row's layout position. It hands that adapter both the detail list and
 * the parent entity, which the child later needs to build its preview. A tap on the title area
 * navigates to the map pack details route with the entity id.
 */
package com.dalvano.nest_tree.module_recommed.ad

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common_entiy.chart.RecommedItemEntity
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_recommed.R
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommedAdapter :
    BaseQuickAdapter<RecommedItemEntity, BaseViewHolder>(R.layout.item_recommend_layout),
    LoadMoreModule, OnItemClickListener, OnItemChildClickListener {
    init {
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)
        addChildClickViewIds(R.id.cmTitleLayout)
    }

    var expanded = false
    private var childAdapter: RecommendChildAdapter? = null
    /**
     * Keyed by layout position. Rebinding the same position replaces the earlier adapter, so each
     * key holds the adapter bound there most recently.
     */
    var childAdapters: MutableMap<Int, RecommendChildAdapter> =
        mutableMapOf<Int, RecommendChildAdapter>()

    fun setShowLoading(showLoading: Boolean) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only cmTitleLayout is registered as a child click view in init, so it is the only id
        // handled here.
        val detailEntity = data[position]
        when (view.id) {
            R.id.cmTitleLayout -> {
                val bundle = Bundle().apply {
                    putInt(
                        "map_pack_id",
                        detailEntity.id
                    )
                }
                NAV.navigate(
                    "/mine/MapPackDetailsAct",
                    bundle
                )
            }
        }
    }

    /**
     * One decoration instance is shared by every inner grid, which lets convert remove it by
     * identity before adding it again. Both spacings convert an integer resource from dp to pixels
     * using the screen density.
     */
    private val mCurrentItemDecoration: RecyclerView.ItemDecoration by lazy {
        RecyclerViewGridItemDecoration.Builder(context)
            .horizontalSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                    context.resources.displayMetrics
                ).toInt()
            )
            .verticalSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                    context.resources.displayMetrics
                ).toInt()
            )
            .color(ResLoaderUtils.getInteger(R.color.transparent))
            .borderVisible(true)
            .create()
    }

    override fun convert(holder: BaseViewHolder, item: RecommedItemEntity) {
        childAdapter = RecommendChildAdapter(holder.layoutPosition)
        childAdapters[holder.layoutPosition] = childAdapter!!
        val rvChildRecommend = holder.itemView.findViewById<RecyclerView>(R.id.rvChildRecommend)
        // Removing it first keeps a recycled inner RecyclerView from stacking a second copy of the
        // same spacing.
        rvChildRecommend.removeItemDecoration(mCurrentItemDecoration)
        // The span count equals the number of details, so they fill one row; for example, 3
        // details give 3 columns. An empty list falls back to 1 because GridLayoutManager rejects
        // a span count below 1. detail must be non-null here.
        val detailLength = if (item.detail!!.size != 0) item.detail!!.size else 1
        rvChildRecommend.layoutManager = GridLayoutManager(context, detailLength)
        rvChildRecommend.adapter = childAdapter
        rvChildRecommend.addItemDecoration(mCurrentItemDecoration)
        childAdapter!!.setNewInstance(item.detail)
        // parentItem must be set before any image tap, because the child adapter's preview reads
        // parentItem.detail.
        childAdapter!!.parentItem = item
        // A null animator turns off the default item animations when the inner list changes.
        rvChildRecommend.itemAnimator = null
        holder.setText(R.id.tvMapPackName, item.title)
        GlideApp.with(context)
            .load(item.headimgurl)
            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
            .into(holder.itemView.findViewById<ImageView>(R.id.ivMapPackAvater))

    }


}
