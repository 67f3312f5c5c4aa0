/*
 * Fills the inner grid of one recommended map pack with detail images, marks GIFs with a tag, and
 * opens a full-screen preview on tap. The outer RecommedAdapter supplies the group index at
 * construction and sets parentItem after handing over the data. openPreview relies on parentItem
 * to list every original image of the pack. Both a tap on the image view and a row click lead to
 * openPreview, which starts PreviewPictureAct with a shared-element transition from the tapped
 * view.
 */
package com.dalvano.nest_tree.module_recommed.ad

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.Detail
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.common_entiy.chart.RecommedItemEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

class RecommendChildAdapter(groupIndex: Int) :
    BaseQuickAdapter<Detail, BaseViewHolder>(R.layout.item_child_recommend),
    OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    var parentItem: RecommedItemEntity? = null

    var groupPosition = -1

    /**
     * This block comes after the groupPosition initializer, so the constructor value replaces the
     * -1 default instead of being overwritten by it.
     */
    init {
        this.groupPosition = groupIndex
    }

    private var previewList = arrayListOf<ImgItem>()
    override fun convert(holder: BaseViewHolder, item: Detail) {
        val ivImage = holder.itemView.findViewById<RatioImageView>(R.id.ivImage)
        val tvTag = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTag)
        // The second transform call replaces the first for bitmaps, so the image is center-cropped
        // and then rounded with an 8 px radius.
        GlideApp.with(context)
            .load(item.small_url)
            .apply(
                RequestOptions()
                .transform(RoundedCorners(8))
                    .transform(CenterCrop(), RoundedCorners(8))
            )
            .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))
        // Tagging the row with the URL lets the file callback detect that the holder was rebound
        // before its load finished.
        holder.itemView.setTag(R.id.tvTag, item.small_url)
        GlideApp.with(context)
            .asFile()
            .load(item.small_url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    if (holder.itemView.getTag(R.id.tvTag) != item.small_url) return
                    val path = resource.path
                    val options = BitmapFactory.Options()
                    // With inJustDecodeBounds set, only the header is parsed, so outMimeType is
                    // known without allocating the bitmap. A null type from an unreadable file
                    // falls to the GONE branch.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    val mimeType = options.outMimeType
                    if (mimeType?.contains("gif") == true) {
                        tvTag.visibility = View.VISIBLE
                    } else {
                        tvTag.visibility = View.GONE
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        ivImage.setOnClickListener {
            onImageClick(this, holder, it)
        }
    }

    private fun onImageClick(adapter: RecommendChildAdapter, holder: BaseViewHolder, it: View) {
        openPreview(holder.getView(R.id.ivImage), holder.adapterPosition)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun openPreview(view: View, i: Int) {
        previewList.clear()
        // This throws if parentItem or its detail list is unset. The list uses original_url, so
        // the preview shows the full images rather than the small ones in the grid.
        val detailList = parentItem!!.detail
        for (it in detailList!!) {
            previewList.add(ImgItem(it.id, it.original_url, 2, ""))
        }
        val intent = Intent(context, PreviewPictureAct::class.java).apply {
            putExtra("type", 1)
            putExtra("isLibrary", false)
            putParcelableArrayListExtra("preview_list", previewList)
            putExtra("preview_position", i)
            putExtra("group_position", groupPosition)
        }

        // context must be an AppCompatActivity for this cast. The tapped view becomes the shared
        // element named source_map_pack, and the transition pairs it with the view carrying the
        // same name in the started activity.
        val options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(context as AppCompatActivity, view, "source_map_pack")
        context.startActivity(intent, options.toBundle())
    }

    /**
     * Row clicks pass the item's root view, so the shared element is the whole cell rather than
     * ivImage.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        openPreview(view, position)
    }
}
