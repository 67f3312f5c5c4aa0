/*
 * Binds template items into a grid. A null item shows an add image with its label, and any other
 * item loads its bg_url through Glide with rounded corners. Tapping position 0 opens a gallery
 * picker with square cropping. Tapping any other position starts EditEmoAct with that item's id,
 * json_info and bg_url. For each picked file, the picker callback fills in missing width and
 * height, shows the fragment's loading dialog and passes the file to fragment.uploadImage.
 */
package com.dalvano.nest_tree.module_make.ad

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.impl.GlideEngine
import com.dalvano.nest_tree.common.utils.glide.GlideCacheEngine
import com.dalvano.nest_tree.common_entiy.chart.ItemTemplateEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.act.EditEmoAct
import com.dalvano.nest_tree.module_make.fg.MakeFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.MediaUtils
import com.xuexiang.xaop.annotation.Permission
import java.io.File

class MakeAdapter(var fragment: MakeFragment) : BaseQuickAdapter<ItemTemplateEntity?, BaseViewHolder>(R.layout.item_make_layout), OnItemClickListener, LoadMoreModule {

    init {
        // The adapter is its own item-click listener, so onItemClick below handles every tap.
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: ItemTemplateEntity?) {
        // The default options have only RoundedCorners(8). For non-null items, transform is called
        // on the same options object and replaces this with CenterCrop followed by
        // RoundedCorners(8).
        val options1 = RequestOptions().transform(
            RoundedCorners(8)
        )
        // tvAdd is hidden for real items, so only the null entry shows the add label.
        holder.setGone(R.id.tvAdd, item != null)
        if (item == null)
            holder.setImageResource(R.id.ivMakeImage,R.mipmap.ic_add_emoj)
        else
        {
            options1.transform(CenterCrop(), RoundedCorners(8))
            // The image loads through the context from ContextProvider, not the holder's view
            // context.
            GlideApp.with(ContextProvider.getInstance().getContext()).load("" + item.bg_url).apply(options1).into(holder.getView<ImageView>(R.id.ivMakeImage))
        }

    }

    /**
     * Position 0 always opens the gallery. Every other position is dereferenced with !!, so items
     * there must be non-null.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) {
            goAlbum()
        } else {
            val bundle = Bundle()
            // Puts the item's id, json_info list and bg_url in the extras under the keys
            // template_id, template_list and chart_make_image_path.
            bundle.putInt("template_id", data[position]!!.id)
            bundle.putParcelableArrayList("template_list",data[position]!!.json_info)
            bundle.putString("chart_make_image_path",data[position]!!.bg_url)
            val intent = Intent()
            intent.putExtras(bundle)
            intent.setClass(context,EditEmoAct::class.java)
            // Started from the adapter's context.
            context.startActivity(intent)
        }
    }

    /**
     * 跳转到相册
     */
    @Permission(value = [Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    private fun goAlbum() {
        //选择相册
        PictureSelector.create(ActivityManager.getTopActivity())
            .openGallery(1)
            .imageEngine(GlideEngine.getInstance())
            .loadCacheResourcesCallback(GlideCacheEngine.getInstance())
            .selectionMode(1)
            .isUseCustomCamera(false)
            .setCameraImageFormat(".png")
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(true)//隐藏uCrop工具栏
            .freeStyleCropEnabled(true)//裁剪框是否可拖拽
            .freeStyleCropMode(1)
            .isCropDragSmoothToCenter(true)//裁剪框拖动时图片自动跟随居中
            .isCompress(false)//压缩
            .compressQuality(80)//压缩质量
            .synOrAsy(true)//同步true或异步false 压缩
            .cutOutQuality(90)
            .minimumCompressSize(100)//小于100kb的图片不压缩
            .isGif(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // The result list is cast to non-null entries. Any media with zero width or height
                // gets its size read from the file, using the image or video reader chosen by MIME
                // type.
                override fun onResult(result: List<LocalMedia?>) {
                    val outMediaList = result as List<LocalMedia>
                    for (media in outMediaList) {
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageExtraInfo: MediaExtraInfo =
                                    MediaUtils.getImageSize(media.path)
                                media.width = imageExtraInfo.width
                                media.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoExtraInfo: MediaExtraInfo =
                                    MediaUtils.getVideoSize(
                                        PictureAppMaster.getInstance().appContext,
                                        media.path
                                    )
                                media.width = videoExtraInfo.width
                                media.height = videoExtraInfo.height
                            }
                        }
                        // The loading dialog is shown before each upload starts.
                        fragment.loadingDialog.show()
                        // A cropped non-GIF uploads its cutPath. A cropped GIF and any uncropped
                        // file upload their realPath. The flag is true when the MIME type contains
                        // "gif"; for example, a cropped image/gif sends realPath with true.
                        fragment.uploadImage(File(if (media.isCut) if (media.mimeType.contains("gif")) media.realPath else media.cutPath else media.realPath),media.mimeType.contains("gif"))
                    }
                }

                // Cancelling the picker does nothing.
                override fun onCancel() {
                }
            })
    }

}
