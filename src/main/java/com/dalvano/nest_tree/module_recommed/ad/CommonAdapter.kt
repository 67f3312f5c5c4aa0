/*
 * Binds each Data entry to a grid cell that shows its small image with rounded corners, plus a tag
 * view that appears only when the cached file is a GIF. convert starts two Glide loads for each
 * row. One draws the image. The other fetches the file so its header can be checked for its MIME
 * type. A tap on the image rebuilds previewList from every loaded entry and opens
 * PreviewPictureAct at the tapped position, passing along the groupPosition given at construction.
 */
package com.dalvano.nest_tree.module_recommed.ad

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.Data
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

class CommonAdapter(currentFragment: Int) :
    BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_home_layout), LoadMoreModule,
    OnItemChildClickListener, OnItemClickListener {

    init {
        setOnItemClickListener(this)
        addChildClickViewIds(R.id.ivRecommendImage)
    }

    var groupPosition = -1
    private var previewList = arrayListOf<ImgItem>()
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {

            R.id.ivRecommendImage -> {
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the -1 default above and its value sticks. If this assignment sat in the first init
     * block, the default initializer would overwrite it.
     */
    init {
        groupPosition = currentFragment
    }

    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(RoundedCorners(8))
    }

    override fun convert(holder: BaseViewHolder, item: Data) {
        val ivRecommendImage = holder.itemView.findViewById<RatioImageView>(R.id.ivRecommendImage)
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context)
            .load(item.small_image)
            .apply(roundOptions)
            .into(ivRecommendImage)
        // The URL is stored as a tag on the row so the asynchronous file callback below can tell
        // whether this holder has since been rebound to another item.
        holder.itemView.setTag(R.id.tvTag, item.small_image)
        GlideApp.with(context)
            .asFile()
            .load(item.small_image)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    // If a recycled holder now shows a different URL, the late result is ignored,
                    // so a stale GIF check can't change the tag of another row.
                    if (holder.itemView.getTag(R.id.tvTag) != item.small_image) return
                    val path = resource.path

                    val options = BitmapFactory.Options()
                    // Only the header is read: decodeFile returns no bitmap but fills outMimeType,
                    // e.g. "image/gif". A file that can't be decoded leaves outMimeType null,
                    // which counts as not a GIF.
                    options.inJustDecodeBounds = true

                    BitmapFactory.decodeFile(path, options)

                    val mimeType = options.outMimeType
                    val isGif = mimeType?.contains("gif") == true
                    // setGone runs last and decides the outcome: a GIF ends VISIBLE, and anything
                    // else ends GONE rather than INVISIBLE.
                    holder.setVisible(R.id.tvTag, isGif)
                    holder.setGone(R.id.tvTag, !isGif)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        ivRecommendImage.setOnClickListener {
            onImageClick(this, holder, it)
        }
    }

    private fun onImageClick(adapter: CommonAdapter, holder: BaseViewHolder, it: View) {
        adapter
            .openPreview(holder.getView(R.id.ivRecommendImage), holder.adapterPosition)
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun openPreview(view: View, i: Int) {
        // The list is rebuilt from the whole data set on each tap, so the preview pages through
        // all loaded entries using their image field. Position i, the holder's adapterPosition,
        // picks the starting page.
        previewList.clear()
        for (it in data) {
            previewList.add(ImgItem(it.id, it.image, 1, ""))
        }
        val intent = Intent(context, PreviewPictureAct::class.java).apply {
            putExtra("type", 2)
            putExtra("isLibrary", true)
            putParcelableArrayListExtra("preview_list", previewList)
            putExtra("preview_position", i)
            putExtra("group_position", groupPosition)
        }
        context.startActivity(intent)
    }
}
