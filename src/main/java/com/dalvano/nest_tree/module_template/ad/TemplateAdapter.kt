/*
 * Shows a paged list of template images with rounded corners, marks GIF templates with a tag view,
 * and opens an editor screen for a tapped template. Each bind starts two loads of the same image:
 * one into the image view, and one as a file whose header is read to detect GIF. The image URL is
 * stored in a view tag, so the file callback can ignore results meant for an earlier item in a
 * recycled row.
 */
package com.dalvano.nest_tree.module_template.ad

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_template.R
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

class TemplateAdapter : BaseQuickAdapter<TemplateData, BaseViewHolder>(R.layout.item_template_layout),
    LoadMoreModule, OnItemClickListener {
    init {
        setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * Built once on first access and then shared by every bind.
     */
    private val roundOptionsLazy = lazy {
        RequestOptions().transform(RoundedCorners(8))
    }
    private val roundOptions: RequestOptions
        get() = roundOptionsLazy.value
    override fun convert(holder: BaseViewHolder, item: TemplateData) {
        val ivTemplate = holder.itemView.findViewById<RatioImageView>(R.id.ivTemplate)
        roundOptions.transform(CenterCrop(),  RoundedCorners(8))
        GlideApp.with(context).load(item.original_image)
            .apply(roundOptions)
            .into(ivTemplate)
        // This must be set before the file load starts, because the callback below compares
        // against this tag.
        holder.itemView.setTag(R.id.tvTag, item.original_image)
        GlideApp.with(context)
            .asFile()
            .load(item.original_image)
            .into(object : CustomTarget<File>(){
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // For example, if a row is rebound from URL A to URL B, a late result for A is
                    // dropped, so it cannot set the tag visibility for B.
                    if (holder.itemView.getTag(R.id.tvTag) != item.original_image) return
                    val imagePath = resource.path // 获取文件路径

                    // 解析文件流判断格式
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeFile(imagePath, options)

                    // 获取 MIME 类型
                    val mimeType = options.outMimeType
                    // 判断是不是gif图片
                    val isGif= mimeType?.contains("gif") == true
                    holder.setVisible(R.id.tvTag, isGif)
                    // Both calls agree: a GIF shows the tag, and any other image hides it without
                    // keeping its space.
                    holder.setGone(R.id.tvTag, !isGif)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        // Taps on the image open the editor; the item click callback above does nothing.
        ivTemplate.setOnClickListener { v ->
            openMakeEmoAct(item, v)
        }
    }

    private fun openMakeEmoAct(item: TemplateData, v: View) {
        val bundle = Bundle()
        bundle.putParcelable("chart_template_make_image", item)
        NAV.navigate("/template/MakeEmoAct", bundle)
    }

}
