package com.dalvano.nest_tree.module_make.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// RecyclerView扩展函数
fun RecyclerView.getFirstVisibleItemInfo(): Triple<Int, Int, Int> {
    val layoutManager = layoutManager as LinearLayoutManager
    val firstPosition = layoutManager.findFirstVisibleItemPosition()
    // With no laid-out view, for example position -1 on an empty list, both offsets are 0.
    val view = layoutManager.findViewByPosition(firstPosition) ?: return Triple(firstPosition, 0, 0)

    val itemWidth = view.width
    val leftOffset = view.left
    // This assumes every item is as wide as the first visible one. For example, position 3, width
    // 100 and left -40 give 340.
    val totalOffset = -leftOffset + (firstPosition * itemWidth)

    return Triple(firstPosition, -leftOffset, totalOffset)
}
