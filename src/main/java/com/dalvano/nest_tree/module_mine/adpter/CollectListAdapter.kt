package com.dalvano.nest_tree.module_mine.adpter

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat

import com.dalvano.nest_tree.common.act.chart.PreviewPictureAct
import com.dalvano.nest_tree.common_entiy.chart.ImgItem
import com.dalvano.nest_tree.common_entiy.chart.ItemCollectEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView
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
class CollectListAdapter : BaseQuickAdapter<ItemCollectEntity, BaseViewHolder>(R.layout.item_collect),
    LoadMoreModule {
    private var previewItems: MutableList<ImgItem> = mutableListOf()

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
        GlideApp.with(context).asFile().load(item.image)
            .into(object :
                CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    val path = resource.path
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    val type = options.outMimeType
                    val resId = R.id.tvTag
                    holder.setVisible(resId, type.contains("gif"))
                    holder.setGone(resId, !type.contains("gif"))
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        ivRecommendImage.setOnClickListener {
            onImageClick(holder, it)
        }

    }

    private fun onImageClick(holder: BaseViewHolder, view: View) {
        openPreview(holder.getView(R.id.ivRecommendImage), holder.layoutPosition)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun openPreview(view: View, currentPosition: Int) {
        previewItems.clear()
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
        intent.putParcelableArrayListExtra("preview_list", previewItems as ArrayList<ImgItem>)
        intent.putExtra("preview_position", currentPosition)
        intent.putExtra("isLibrary", true)
        // 创建取景器动画配置
        val optCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(context as AppCompatActivity, view, "preview")
        context.startActivity(intent, optCompat.toBundle())
    }
}
