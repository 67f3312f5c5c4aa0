/*
 * Binds collected pictures into a grid and opens a preview when one is tapped. Each cell loads a
 * rounded thumbnail and, separately, the image file itself, whose header is checked to show the
 * tvTag badge only for GIFs. A tap opens one of two previews. Without a PhotoViewer, it starts
 * PreviewPictureAct with the whole list and a shared-element transition. With a PhotoViewer, it
 * shows the images in place, animating from the on-screen rectangles of the cells that are laid
 * out and reporting page and action events to PreviewPictureClickListener.
 */
package com.dalvano.nest_tree.module_mine.adpter

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.Detail
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.common_entiy.chart.ItemCollectEntity
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView
import com.dalvano.picture_viewer.widget.photoview.viewer.PhotoViewer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.File

/**
 * description ：我的收藏
 */
class CollectListAdapter(
    private val photoViewer: PhotoViewer? = null,
    private var previewPictureClickListener: PreviewPictureClickListener? = null
) : BaseQuickAdapter<ItemCollectEntity, BaseViewHolder>(R.layout.item_collect),
    LoadMoreModule {
    /**
     * Rebuilt from the adapter data every time the activity preview opens.
     */
    private var previewItems: MutableList<ImgItem> = mutableListOf()

    /**
     * 大图浏览中的回调，details 为当前图片
     */
    interface PreviewPictureClickListener {
        /** 点了操作：0 收藏/取消收藏，1 下载，2 分享，3 编辑，4 添加到图包 */
        fun callBackClickListener(itemType: Int, contentView: View, details: Detail)

        /** 显示了一张图片（itemType 为 0） */
        fun callBackListener(itemType: Int, contentView: View, details: Detail)
    }

    /** 列表，用于找各图片在屏幕上的位置 */
    private var imageContainer: RecyclerView? = null

    /**
     * Replaces any listener given to the constructor.
     */
    fun setPreviewPictureClickListener(listener: PreviewPictureClickListener) {
        previewPictureClickListener = listener
    }

    /**
     * Needed for the zoom animation sources. Without it, only the tapped cell gets a start
     * rectangle.
     */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        imageContainer = recyclerView
    }

    /**
     * RoundedCorners takes its radius in pixels, so the corners are 8px regardless of screen
     * density.
     */
    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(RoundedCorners(8))
    }


    override fun convert(holder: BaseViewHolder, item: ItemCollectEntity) {
        val ivRecommendImage: RatioImageView =
            holder.itemView.findViewById(R.id.ivRecommendImage)
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context).load(item.image)
            .apply(roundOptions)
            .into(ivRecommendImage)
        // The cell is tagged with its URL so that a file load finishing after the view was
        // recycled for another item can be recognised and dropped.
        holder.itemView.setTag(R.id.tvTag, item.image)
        GlideApp.with(context).asFile().load(item.image)
            .into(object :
                CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    if (holder.itemView.getTag(R.id.tvTag) != item.image) return
                    val path = resource.path
                    val options = BitmapFactory.Options()
                    // Only the header is read, with no bitmap allocated, so outMimeType such as
                    // "image/gif" is available cheaply. It is null if the file cannot be decoded.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    val type = options.outMimeType
                    val resId = R.id.tvTag
                    // The two calls together make the badge visible for a GIF and GONE otherwise,
                    // including when the type is unknown.
                    holder.setVisible(resId, type?.contains("gif") == true)
                    holder.setGone(resId, type?.contains("gif") != true)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        ivRecommendImage.setOnClickListener {
            onImageClick(holder, it)
        }

    }

    private fun onImageClick(holder: BaseViewHolder, view: View) {
        // The layout position is used as the index into data for both preview paths.
        openPreview(holder.getView(R.id.ivRecommendImage), holder.layoutPosition)
    }

    private fun openPreview(view: View, currentPosition: Int) {
        if (photoViewer == null) {
            previewItems.clear()
            // The loop uses every item in the adapter, not only the visible ones, so the preview
            // can page through the whole list.
            for (data in data)
                previewItems.add(
                    ImgItem(
                        data.relation_id,
                        data.image,
                        data.type,
                        ""
                    )
                )
            val intent = Intent(context, PreviewPictureAct::class.java)
            intent.putExtra("type", 3)
            // mutableListOf creates an ArrayList, so this cast holds.
            intent.putParcelableArrayListExtra("preview_list", previewItems as ArrayList<ImgItem>)
            intent.putExtra("preview_position", currentPosition)
            intent.putExtra("isLibrary", true)
            // 创建取景器动画配置
            val optCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(context as AppCompatActivity, view, "preview")
            context.startActivity(intent, optCompat.toBundle())
            return
        }
        // 收藏列表里的图片都已收藏：id 为图片 id，collect_id 为收藏 id
        val details = data.map {
            Detail(it.relation_id, it.image, it.small_image, collect = 1, collect_id = it.id, type = it.type)
        }
        // sources has one entry per data item. For example, with 5 items, a tap on position 2 and
        // only rows 0 to 3 laid out, items 0 to 3 get rectangles and item 4 gets null.
        val sources = data.indices.map { position ->
            val image = if (position == currentPosition) view
            else imageContainer?.layoutManager?.findViewByPosition(position)?.findViewById<View>(R.id.ivRecommendImage)
            image?.let { screenRect(it) }
        }
        photoViewer.show(data.map { it.image }, currentPosition, sources, object : PhotoViewer.OnPhotoViewerListener {
            // Sets the collect icon from the page's collect flag, then reports the shown page with
            // item type 0.
            override fun onPageShow(position: Int, contentView: View) {
                AssignmentViewUtils.setCompoundDrawable(
                    contentView.findViewById<TextView>(R.id.tvCollect),
                    ContextCompat.getDrawable(
                        contentView.context,
                        if (details[position].collect == 1) R.mipmap.ic_preview_bottom_collect_yes
                        else R.mipmap.ic_preview_bottom_collect_no
                    ),
                    1
                )
                previewPictureClickListener?.callBackListener(0, contentView, details[position])
            }

            // Passes the viewer's action code and the Detail of the current page straight to the
            // listener.
            override fun onActionClick(action: Int, position: Int, contentView: View) {
                previewPictureClickListener?.callBackClickListener(action, contentView, details[position])
            }
        })
    }

    /**
     * Turns the view's on-screen origin into a rectangle of its size. For example, origin (40,
     * 300) and a 200×200 view give Rect(40, 300, 240, 500).
     */
    private fun screenRect(view: View): Rect {
        val at = IntArray(2)
        view.getLocationOnScreen(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
}
