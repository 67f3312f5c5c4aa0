package com.dalvano.nest_tree.widget_ui.stick.sticker.imp

import android.graphics.PointF
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.StickerView

/**
 * 贴图的父容器：贴图通过它报告拖动、获得焦点、点击和删除；图层顺序的调整也由它完成
 */
interface IStickerParent {

    /** 贴图中心（父容器坐标）移动到了 pontF */
    fun onPivotChanged(pontF: PointF?)

    /** 把贴图逐层移到最底层 */
    fun onStickerSelected(stickerView: StickerView)

    /** 删除贴图，返回是否已删除 */
    fun canFocusSticker(stickerView: StickerView?): Boolean

    /** 一次拖动结束，清除对齐线 */
    fun onStickersCleared()

    /** 贴图获得焦点 */
    fun onStickerFocusChanged(stickerView: StickerView?)

    /** 把贴图逐层移到最顶层 */
    fun onStickerTouchDown(stickerView: StickerView)

    /** 把贴图下移一层 */
    fun onStickerDragStart(stickerView: StickerView)

    /** 把贴图上移一层 */
    fun onStickerDeleted(stickerView: StickerView)

    /** 贴图被点击（按下后未拖动即抬起） */
    fun onStickerClicked(stickerView: StickerView?)
}
