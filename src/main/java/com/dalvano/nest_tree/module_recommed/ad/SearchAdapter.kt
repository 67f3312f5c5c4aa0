/*
 * Binds search results into a grid of rounded thumbnails and routes taps to two screens. Each bind
 * starts two Glide loads of the small image: one draws it, and one fetches it as a file only to
 * read its MIME type for the GIF badge. A URL tag on the row lets that asynchronous callback
 * detect a recycled row. Image taps open a full-size preview of all results, and other row taps
 * open the detail screen.
 */
package com.dalvano.nest_tree.module_recommed.ad

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi
import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.common_entiy.chart.SearchData
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.act.RecommedDeatilAct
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

class SearchAdapter:
    BaseQuickAdapter<SearchData, BaseViewHolder>(R.layout.item_home_layout), LoadMoreModule,
    OnItemClickListener {
    /**
     * The adapter is its own item click listener, so row taps land in onItemClick below.
     */
    init {
        setOnItemClickListener(this)
    }
    /**
     * Built on first bind; RoundedCorners takes its radius in pixels, so 8 is 8 px at any screen
     * density.
     */
    private val roundOptions : RequestOptions by lazy {
        RequestOptions() .transform(RoundedCorners(8))
    }
    override fun convert(helper: BaseViewHolder, item: SearchData) {
        var ivRecommendImg = helper.itemView.findViewById<RatioImageView>(R.id.ivRecommendImage)
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context).load(item.small_image).apply(roundOptions).into(ivRecommendImg)
        // Stores the URL so the file callback below can drop a result meant for an earlier item
        // after the row was recycled.
        helper.itemView.setTag(R.id.tvTag, item.small_image)
        GlideApp.with(context).asFile().load(item.small_image).into(object :
            CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // Uses equals, so a file arriving for a row now bound to a different URL is
                // ignored.
                if (helper.itemView.getTag(R.id.tvTag) != item.small_image) return
                var path = resource.path
                val options = BitmapFactory.Options()
                // Only the header is decoded: with inJustDecodeBounds set, decodeFile fills
                // outMimeType without allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val type = options.outMimeType
                // The badge shows only when the MIME type contains "gif", e.g. image/gif; a null
                // type from an undecodable file hides it.
                helper.setVisible(R.id.tvTag,type?.contains("gif") == true)
                helper.setGone(R.id.tvTag,type?.contains("gif") != true)
            }
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        // This listener consumes image taps, so onItemClick fires only for taps on the rest of the
        // row.
        ivRecommendImg.setOnClickListener {
            openPreview(helper.getView(R.id.ivRecommendImage),helper.adapterPosition)
        }
    }

    /**
     * 大图预览
     */
    private var imgItems: MutableList<ImgItem> = mutableListOf()
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun openPreview(imageView: View?, position: Int) {
        // Rebuilt from the full adapter data on every open, one entry per result with its
        // full-size URL, so the preview can page through all results from the tapped position.
        imgItems.clear()
        data.forEachIndexed { index, searchData ->
            imgItems.add(ImgItem(
                id = searchData.id,
                original_url = searchData.image,
                type = 1,
                small_url = ""
            ))
        }
        var intent = Intent(context, PreviewPictureAct::class.java)
        intent.putExtra("type", 2)
        intent.putExtra("isLibrary", true)
        intent.putParcelableArrayListExtra("preview_list", imgItems as ArrayList<out Parcelable>)
        intent.putExtra("preview_position",position)
        context?.startActivity(intent)
    }

    /**
     * Passes the tapped result's full-size image URL to the detail screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var item = adapter.data[position] as SearchData
        val intent = Intent()
        intent.setClass(this.context, RecommedDeatilAct::class.java)
        intent.putExtra(
            "chart_recommed_image_path",
            item.image)
        context.startActivity(intent)
    }
}
