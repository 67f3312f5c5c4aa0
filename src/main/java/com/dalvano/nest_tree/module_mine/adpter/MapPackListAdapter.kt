/*
 * Lists a picture pack's images in a grid, where a null entry stands for an "add" tile. convert
 * binds the add tile with a fixed icon. For a real image it loads the rounded thumbnail and, in a
 * second request, downloads the file to decide whether to show a GIF tag. A tap on the add tile
 * opens a mode-choice dialog for the pack given through setPageBean. A tap on an image opens a
 * preview screen with a shared-element transition, passing the whole list and the tapped position.
 * setLibraryMode changes only the type extra sent to that screen.
 */
package com.dalvano.nest_tree.module_mine.adpter

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.act.MapPackDetailsAct
import com.dalvano.nest_tree.module_mine.dialog.ChooseMapPackModeDialog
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

class MapPackListAdapter :
    BaseQuickAdapter<ImgItem?, BaseViewHolder>(R.layout.item_map_pack_details_picture_layout),
    OnItemClickListener,
    LoadMoreModule {
    private val items: MutableList<ImgItem> = ArrayList()
    /**
     * Set only through setPageBean and read when the add tile is tapped, so a Pageage must be
     * supplied before then.
     */
    private lateinit var bean: Pageage
    private val chooseMapPackModeDialog: ChooseMapPackModeDialog by lazy { ChooseMapPackModeDialog() }
    private val roundOptions: RequestOptions by lazy {
        RequestOptions().transform(RoundedCorners(8))
    }

    init {
        this.setOnItemClickListener(this)
    }

    private var libraryMode: Boolean = false
    override fun convert(holder: BaseViewHolder, item: ImgItem?) {
        val ivCover = holder.itemView.findViewById<AppCompatImageView>(R.id.ivExpression)
        // tvAdd is hidden for real images and shown only for the null add tile.
        holder.setGone(R.id.tvAdd, item != null)
        if (null == item) {
            ivCover.scaleType = ImageView.ScaleType.FIT_XY
            // With the tag cleared, a late file download started for an earlier image in this
            // recycled view fails the tag check below, so it leaves the GIF tag alone.
            holder.itemView.tag = null
            //加载收藏图片
            GlideApp.with(context)
                .load(R.mipmap.ic_add_emoj)
                .into(ivCover)
            holder.setVisible(R.id.tvTag, false)
            holder.setGone(R.id.tvTag, true)
        } else {
            ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
            // The url tag records which image this view currently shows, so the async file
            // download can check it when it finishes.
            holder.itemView.tag = item.small_url
            roundOptions.transform(CenterCrop(), RoundedCorners(8))
            //加载收藏图片
            GlideApp.with(context)
                .load(item.small_url)
                .apply(roundOptions)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivExpression))
            //判断是否显示gif水印
            GlideApp.with(context)
                .asFile()
                .load(item.small_url)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        // The view may have been recycled for another item while the file
                        // downloaded; if its tag no longer matches this url, the result is
                        // dropped.
                        if (holder.itemView.tag != item.small_url) return
                        val imagePath = resource.path
                        val opts = BitmapFactory.Options()
                        //先获取图片资源的基本信息
                        opts.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(imagePath, opts)
                        val mimeType = opts.outMimeType
                        // A null mime type, such as for a file that cannot be decoded, counts as
                        // not a GIF.
                        val isGif = mimeType?.contains("gif") == true
                        holder.setVisible(R.id.tvTag, isGif)
                        holder.setGone(R.id.tvTag, !isGif)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
        }
    }

    fun setLibraryMode(libraryMode: Boolean) {
        this.libraryMode = libraryMode
    }

    /**
     * Arguments that are not a Pageage, including null, are ignored and leave any earlier bean in
     * place.
     */
    public fun setPageBean(bean: Any?) {
        if (bean is Pageage) {
            this.bean = bean
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null entry in the data list is the add tile bound in convert.
        if (null == data[position]) {
            // Assumes the adapter's context is a MapPackDetailsAct. The dialog is shown first, and
            // then it gets its title and pack id.
            chooseMapPackModeDialog.show((context as MapPackDetailsAct).supportFragmentManager)
            // The !! throws if the pack has no title.
            chooseMapPackModeDialog.setTitle("图包：${bean.title!!}")
            chooseMapPackModeDialog.setMapPackId(bean.id)
        } else {
            previewPicture(view, position)
        }

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun previewPicture(view: View, position: Int) {
        val intent = Intent(ActivityManager.getTopActivity(), PreviewPictureAct::class.java)
        // libraryMode true sends type 0, otherwise type 4, while isLibrary is always sent as
        // false.
        if (libraryMode) {
            intent.putExtra("type", 0)
        } else {
            intent.putExtra("type", 4)
        }
        // The whole data list is passed, including the add tile if it is present, and
        // preview_position is the raw adapter position within it.
        intent.putParcelableArrayListExtra("preview_list", data as java.util.ArrayList<ImgItem>)
        intent.putExtra("isLibrary", false)


        intent.putExtra("preview_position", position)
        // The tapped row view is the shared element, under the transition name "preview".
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityManager.getTopActivity(), view, "preview")
        ActivityManager.getTopActivity().startActivity(intent, options.toBundle())
    }

}
