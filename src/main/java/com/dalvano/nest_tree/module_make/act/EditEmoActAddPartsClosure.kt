/*
 * Acts as a Glide target that, once a part image has loaded, scales it to fit the sticker view
 * size from info and wraps it in a DrawableSticker. It adds that sticker to the StickerView held
 * in ref, puts the view into rlContainer, and records it as a new DragLayerEntity at the end of
 * the activity's layer list. It also registers sticker callbacks that keep the selected index, the
 * adapter's checked row, the frame fields and the container children in step with that list. In
 * GIF mode, the flip timer pauses on drags and resumes after a layer is added.
 */
package com.dalvano.nest_tree.module_make.act

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import com.dalvano.nest_tree.common.entity.DragLayerEntity
import com.dalvano.nest_tree.common.widget.DrawableSticker
import com.dalvano.nest_tree.common.widget.Sticker
import com.dalvano.nest_tree.common.widget.StickerView
import com.dalvano.nest_tree.common.widget.TextSticker
import com.dalvano.nest_tree.common_entiy.chart.JsonInfo
import com.dalvano.nest_tree.module_make.databinding.ActEditEmoBinding
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.atomic.AtomicReference

/**
 * 添加贴片
 */
class EditEmoActAddPartsClosure(
    private val info: JsonInfo?,
    private val act: EditEmoAct,
    private val ref: AtomicReference<StickerView?>
) : CustomTarget<Drawable?>() {

    // 编辑页面的 ViewBinding
    private val binding: ActEditEmoBinding
        get() = act.getBinding() as ActEditEmoBinding

    /**
     * Requires a non-null info, because its sizes are read through !! before anything else runs.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        //取宽度和高度的缩放比例中较小的,这样能保证该图片能放入StickerView
        val scalWidth=info!!.sticker_view_width / resource.intrinsicWidth.toFloat() //宽度缩放比例
        val scalHeight=info!!.sticker_view_height / resource.intrinsicHeight.toFloat() //高度缩放比例
        var scale=scalWidth //默认急缩放比例为动态设置的StickerView宽度和当前图片宽度的比例
        // Takes the smaller ratio so the whole image fits. For example, a 400x300 view and a
        // 200x200 image give 2.0 and 1.5, so scale is 1.5 and the image becomes 300x300.
        if ( scalWidth> scalHeight) scale= scalHeight//如果高度缩放比例更小,则使用高度比例

        val zoomDrawable = act.scaleDrawable(resource, scale)
        val drawableSticker = DrawableSticker(zoomDrawable)
        val stickerView=ref.get()
        // Sets the parts URL on the view before the sticker and info are added to it.
        stickerView!!.setStickerPartsUrl(info!!.sticker_parts_url)
        stickerView.addSticker(drawableSticker,info!!,true)
        stickerView.setHandling(true)
        // Uses MATCH_PARENT in both directions so the sticker view covers the whole container.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Appends the view as the last child, matching the entity appended to the end of the list
        // further down.
        binding.rlContainer.addView(stickerView, layoutParams)
        // Fills the frame fields here because the entity built below reads them back with toInt(),
        // and non-numeric text would throw. Values come from info's saved range, or else from the
        // mask GIF as 1 to frameCount.
        if (act.isGifMode()) {
            if (info != null){
                binding.edtStartFrames.setText(info!!.sticker_start_index.toString())
                binding.edtEndFrames.setText(info!!.sticker_end_index.toString())
            }else{
                if (binding.maskIV.drawable is GifDrawable) {
                    act.setGifDrawable(binding.maskIV.drawable as GifDrawable)
                    act.setCurrentFrame(act.getGifDrawable()!!.frameIndex)
                    binding.edtStartFrames.setText("1")
                    binding.edtEndFrames.setText(act.getGifDrawable()!!.frameCount.toString())
                }
            }
        }
        stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {}
            // Reacts only to DrawableSticker clicks. It switches the panels to part editing, then
            // marks as selected the layer whose view is this ref's view and clears the border and
            // icons on every other layer.
            override fun onStickerClicked(sticker: Sticker) {
                if (sticker is DrawableSticker) {
                    act.clearEditFocus(binding.edtStartFrames) //点击之前去掉Edittext的焦点
                    act.clearEditFocus(binding.edtEndFrames) //点击之前去掉Edittext的焦点
                    act.clearEditFocus(binding.includeEdtior.etFont) //点击之前去掉Edittext的焦点

                    //点击部件图层,显示选帧区域,并隐藏编辑器区域
                    binding.llEditor.visibility = View.GONE
                    binding.llSelectFrame.visibility = View.VISIBLE
                    if (act.isGifMode()) {
                        binding.llFrameLayout.visibility = View.VISIBLE
                    } else {
                        binding.llFrameLayout.visibility = View.GONE
                    }
                    binding.llSaveOrCancle.visibility = View.GONE
                    binding.includeEdtior.llEditorFont.visibility=View.GONE
                    binding.llEditorPart.visibility=View.VISIBLE
                    // Hides the completion button while the keyboard is up.
                    if (act.isKeyboardShown()) {
                        binding.tvComeplete.visibility=View.GONE
                    }

                    for (index in act.getLayerEntities().indices) {
                        val dragLayerEntity = act.getLayerEntities()[index]
                        val layerView = dragLayerEntity!!.layerView
                        // Compares by identity, so only the exact view held in ref matches.
                        if (layerView === ref.get()) {
                            act.setSelectedLayerIndex(dragLayerEntity.currentIndex)
                            if (act.isGifMode()) {
                                binding.edtStartFrames.setText(dragLayerEntity.sticker_start_index.toString())
                                binding.edtEndFrames.setText(dragLayerEntity.sticker_end_index.toString())
                                // Puts the cursor at the end of each frame number.
                                binding.edtStartFrames.setSelection(dragLayerEntity.sticker_start_index.toString().length)
                                binding.edtEndFrames.setSelection(dragLayerEntity.sticker_end_index.toString().length)
                            }
                            act.getLayerAdapter()!!.setCheckedPosition(dragLayerEntity.currentIndex)
                            layerView!!.setShowBorder(true)
                            layerView!!.setShowIcons(true)
                        } else {
                            layerView!!.setShowBorder(false)
                            layerView!!.setShowIcons(false)
                        }
                    }
                }
            }

            // Deletes the layer whose currentIndex equals the selected index, removes it at the
            // same position from both the list and rlContainer, renumbers the rest, and then
            // selects the last remaining layer.
            override fun onStickerDeleted(sticker: Sticker) {
                act.setEdited(true)

                act.clearEditFocus(binding.edtStartFrames) //点击之前去掉Edittext的焦点
                act.clearEditFocus(binding.edtEndFrames) //点击之前去掉Edittext的焦点
                act.clearEditFocus(binding.includeEdtior.etFont) //点击之前去掉Edittext的焦点
                //先在act.getLayerEntities()中找到我们要删除的元素的下标 记为removeIndex
                for (i in act.getLayerEntities().indices) {
                    val dragLayerEntity = act.getLayerEntities()[i]
                    // If no entry matches, removeIndex keeps whatever value it held before this
                    // call.
                    if (dragLayerEntity!!.currentIndex == act.getSelectedLayerIndex()) {
                        act.setRemoveIndex(i)
                    }
                }

                //根据下标 删除该图层 并将其从容器中删除
                act.getLayerEntities().removeAt(act.getRemoveIndex())
                // Relies on rlContainer's children being in the same order as the layer list.
                binding.rlContainer.removeViewAt(act.getRemoveIndex())

                //修改其余图层的层级
                for ((i,dragLayerEntity) in act.getLayerEntities().withIndex()) {
                    // Renumbers so that currentIndex equals list position again. For example,
                    // deleting layer 1 of layers 0, 1 and 2 leaves layers numbered 0 and 1.
                    dragLayerEntity!!.currentIndex = i
                    act.getLayerEntities().set(i,dragLayerEntity)
                }

                //更新RecyclerView中的状态
                act.getLayerAdapter()!!.notifyDataSetChanged()

                //删除之后,隐藏选图层区域
                binding.llSelectFrame.visibility = View.GONE
                binding.llEditor.visibility = View.VISIBLE
                binding.llSaveOrCancle.visibility = View.VISIBLE
                binding.tvComeplete.visibility = View.GONE

                //判断图层是否还存在,不存在的话也可能是删除的时候把最后一个图层删除了
                if (act.getLayerEntities().size > 0) {
                    // Moves the selection to the last layer; for example, with two layers left it
                    // selects index 1.
                    act.setSelectedLayerIndex(act.getLayerEntities().size - 1)
                    act.getLayerAdapter()!!.setCheckedPosition(act.getLayerEntities().size - 1)
                    val dragLayerEntitySelected = act.getLayerEntities()[act.getSelectedLayerIndex()]
                    val layerViewSelected = dragLayerEntitySelected!!.layerView
                    // Re-attaches the entity's sticker to its view before showing the border and
                    // icons and refreshing.
                    if (dragLayerEntitySelected!!.sticker is DrawableSticker) {
                        layerViewSelected!!.setSticker(dragLayerEntitySelected!!.sticker)
                    } else if (dragLayerEntitySelected!!.sticker is TextSticker) {
                        layerViewSelected!!.setSticker(dragLayerEntitySelected!!.sticker)
                    }
                    layerViewSelected!!.setShowBorder(true)
                    layerViewSelected!!.setShowIcons(true)
                    layerViewSelected!!.refresh()
                } else {
                    // Uses -1 to mean that no layer is selected once the list is empty.
                    act.setSelectedLayerIndex(-1)
                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                if (act.isGifMode()) {
                    // Pauses the GIF playback when a drag ends.
                    act.getFlipTimer().pause()
                }
            }

            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {
                // Marks the work as edited when a zoom ends; the drag callbacks here do not set
                // this flag.
                act.setEdited(true)
            }

            override fun onStickerDragStarted(sticker: Sticker) {
                if (act.isGifMode()) {
                    // Pauses the GIF playback when a drag starts.
                    act.getFlipTimer().pause()
                }
            }
        })
        // Uses the list size before the add as the index, so the index equals the entity's
        // position after the add. The name joins the tab name and that index, so a tab "A" with
        // two layers gives "A-2". Outside GIF mode, the frame range is 0 to 0.
        val dragLayerEntity =
            DragLayerEntity(act.getLayerEntities().size, act.getCurrentTabName()+"-"+act.getLayerEntities().size,drawableSticker,stickerView,
                if (act.isGifMode()) binding.edtStartFrames.text.toString().toInt() else 0,
                if (act.isGifMode()) binding.edtEndFrames.text.toString().toInt() else 0,
                0.0f, 0.0f, 0.0f, 0.0f, "", 0, "", "", false, "")
        //将dragLayerEntity保存到act.getLayerEntities()中
        act.getLayerEntities().add(dragLayerEntity)
        //设置当前被选中的图层是最新添加的图层
        act.setSelectedLayerIndex(dragLayerEntity!!.currentIndex)
        //当有新的图层被添加时, 改变其他被选中的图层的 边框状态
        for (index in act.getLayerEntities().indices) {
            val dragLayerEntityNow = act.getLayerEntities()[index]
            val layerView = dragLayerEntityNow?.layerView
            // Skips null entries in this loop, whereas the other loops dereference entries with
            // !!.
            if (dragLayerEntityNow != null) {
                // Only the newly added layer gets a border and icons.
                if (dragLayerEntityNow.currentIndex == act.getSelectedLayerIndex()) {
                    layerView!!.setShowBorder(true)
                    layerView!!.setShowIcons(true)
                    layerView!!.refresh()
                } else {
                    //其余的图层都不能设置为boder true
                    layerView!!.setShowBorder(false)
                    layerView!!.setShowIcons(false)
                    layerView!!.refresh()
                }
            }
        }

        //更新图层选择栏目
        if (act.getLayerEntities().size > 0) {
            // Hands the whole list to the adapter and checks its last row, which is the new layer.
            act.getLayerAdapter()!!.setList(act.getLayerEntities())
            act.getLayerAdapter()!!.setCheckedPosition(act.getLayerEntities().size - 1)
        }

        if (act.isGifMode()) {
            // Resumes the GIF playback once the new layer is in place.
            act.getFlipTimer().resume()
        }
    }

    /**
     * Has nothing to release, because the drawable is already held by the sticker.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

}
