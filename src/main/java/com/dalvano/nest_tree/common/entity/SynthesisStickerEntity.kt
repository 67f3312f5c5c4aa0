/*
 * Pairs an optional background bitmap with an optional list of sticker views, and both start as
 * null.
 */
package com.dalvano.nest_tree.common.entity

import android.graphics.Bitmap
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.StickerView

class SynthesisStickerEntity() {

    var bgBmp: Bitmap? = null

    var synthesisLayerStickerList: List<StickerView>? = null

}
