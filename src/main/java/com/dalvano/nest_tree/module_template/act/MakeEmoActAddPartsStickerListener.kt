/*
 * Reacts to events on one StickerView, the same AtomicReference the loading target filled, and
 * keeps MakeEmoAct's layer list, container children, layer adapter and editor panels in step.
 * Deleting removes the current layer and then selects the last one left. Clicking a drawable
 * sticker makes its layer current and shows the part editor, and touching a sticker or finishing a
 * drag stops the GIF flip timer. Each layer's currentIndex is kept equal to its list position, and
 * the lookups here rely on that.
 */
package com.dalvano.nest_tree.module_template.act

import android.view.View
import com.dalvano.nest_tree.common.entity.DragLayerEntity
import com.dalvano.nest_tree.common.widget.DrawableSticker
import com.dalvano.nest_tree.common.widget.Sticker
import com.dalvano.nest_tree.common.widget.StickerView
import com.dalvano.nest_tree.common.widget.TextSticker
import java.util.concurrent.atomic.AtomicReference

class MakeEmoActAddPartsStickerListener(
    val act: MakeEmoAct,
    val stickerView: AtomicReference<StickerView?>
) : StickerView.OnStickerOperationListener {
    override fun onStickerAdded(sticker: Sticker) {

    }

    override fun onStickerDeleted(sticker: Sticker) {
        act.hideKeyboard(act.binding!!.edtStartFrames)
        act.hideKeyboard(act.binding!!.edtEndFrames)
        act.hideKeyboard(act.binding!!.includeEdtior.etFont)
        // Finds the list position of the current layer. If several layers match, the last one
        // wins; if none matches, selectedStickerIndex keeps its previous value.
        var i: Int = 0
        var size: Int = act.layerEntities.size
        while (i < size) {
            val entity: DragLayerEntity = act.layerEntities.get(i)!!
            if (entity.currentIndex == act.currentLayerIndex) {
                act.selectedStickerIndex = i
            }
            i++
        }
        // The same position is used for both the list and the container child, so the container's
        // children must be in layerEntities order.
        act.layerEntities.removeAt(act.selectedStickerIndex)
        act.binding!!.rlContainer.removeViewAt(act.selectedStickerIndex)
        // Renumbers the remaining layers so that currentIndex matches list position again; for
        // example, removing position 1 from indices 0, 1, 2 leaves 0, 1.
        for ((i1, entity) in act.layerEntities.withIndex()) {
            entity!!.currentIndex = i1
            act.layerEntities.set(i1, entity!!)
        }
        act.layerAdapterOf!!.notifyDataSetChanged()
        act.binding!!.llSelectFrame.setVisibility(View.GONE)
        act.binding!!.llEditor.setVisibility(View.VISIBLE)
        act.binding!!.llSaveOrCancle.setVisibility(View.VISIBLE)
        act.binding!!.tvComeplete.setVisibility(View.GONE)
        // After a delete, the last remaining layer becomes current and is highlighted; with no
        // layers left, the current index becomes -1.
        if (act.layerEntities.size > 0) {
            act.currentLayerIndex = act.layerEntities.size - 1
            act.layerAdapterOf!!.setCheckedPosition(act.layerEntities.size - 1)
            val entity: DragLayerEntity = act.layerEntities.get(act.currentLayerIndex)!!
            val layerView: StickerView? = entity.layerView
            val scc: Sticker? = entity.sticker
            if (scc is DrawableSticker) {
                layerView!!.setSticker(entity.sticker)
            } else if (scc is TextSticker) {
                layerView!!.setSticker(entity.sticker)
            }
            layerView!!.setShowBorder(true)
            layerView!!.setShowIcons(true)
            layerView!!.refresh()
        } else {
            act.currentLayerIndex = -1
        }

    }

    override fun onStickerDragFinished(sticker: Sticker) {
        if (act.isGifMode) {
            act.flipTimer!!.stop()
        }
    }

    override fun onStickerClicked(sticker: Sticker) {
        // Only drawable parts switch to the part editor here; this handler ignores other sticker
        // types.
        if (sticker is DrawableSticker) {
            act.hideKeyboard(act.binding!!.edtStartFrames)
            act.hideKeyboard(act.binding!!.edtEndFrames)
            act.hideKeyboard(act.binding!!.includeEdtior.etFont)
            act.binding!!.llEditor.setVisibility(View.GONE)
            act.binding!!.llSelectFrame.setVisibility(View.VISIBLE)
            act.binding!!.llFrameLayout.setVisibility(if (act.isGifMode) View.VISIBLE else View.GONE)
            act.binding!!.llSaveOrCancle.setVisibility(View.GONE)
            act.binding!!.includeEdtior.llEditorFont.setVisibility(View.GONE)
            act.binding!!.llEditorPart.setVisibility(View.VISIBLE)
            if (act.isCompleteHidden) {
                act.binding!!.tvComeplete.setVisibility(View.GONE)
            }
            for (entity in act.layerEntities) {
                val layerView: StickerView? = entity!!.layerView
                // Matches by identity against this listener's view, so the layer whose view was
                // clicked becomes current and is the only one showing a border and icons.
                if (layerView == stickerView.get()) {
                    act.currentLayerIndex = entity.currentIndex
                    if (act.isGifMode) {
                        act.binding!!.edtStartFrames.setText(entity.sticker_start_index.toString())
                        act.binding!!.edtEndFrames.setText(entity.sticker_end_index.toString())
                        // Puts the cursor after the last digit of each frame field.
                        act.binding!!.edtStartFrames.setSelection(entity.sticker_start_index.toString().length)
                        act.binding!!.edtEndFrames.setSelection(entity.sticker_end_index.toString().length)
                    }
                    act.layerAdapterOf!!.setCheckedPosition(entity.currentIndex)
                    layerView!!.setShowBorder(true)
                    layerView.setShowIcons(true)
                } else {
                    layerView!!.setShowBorder(false)
                    layerView.setShowIcons(false)
                }
            }
        }

    }

    override fun onStickerZoomFinished(sticker: Sticker) {

    }

    override fun onStickerDragStarted(sticker: Sticker) {

    }

    override fun onStickerTouchedDown(sticker: Sticker) {
        // Stops the flip timer while a part is touched in GIF mode; the loading target starts it
        // when a part is added.
        if (act.isGifMode) {
            act.flipTimer!!.stop()
        }
    }
}
