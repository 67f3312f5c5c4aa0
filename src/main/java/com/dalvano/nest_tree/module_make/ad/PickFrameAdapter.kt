package com.dalvano.nest_tree.module_make.ad

import android.graphics.Bitmap
import android.view.ViewGroup
import com.dalvano.nest_tree.lib_base.utils.DisplayUtils
import com.dalvano.nest_tree.module_make.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PickFrameAdapter : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_pick_frame) {

    var itemWidth = 0
        private set

    override fun convert(holder: BaseViewHolder, item: Bitmap) {
        // The width defaults to one ninth of the screen unless a value was given through
        // setItemWidth. A 1080px screen gives 120px cells.
        if (itemWidth == 0) itemWidth = context.resources.displayMetrics.widthPixels / 9

        // The height is fixed at 50dp whatever the bitmap size.
        holder.itemView.layoutParams =
            ViewGroup.LayoutParams(itemWidth, DisplayUtils.dpToPx(context, 50f))


        holder.setImageBitmap(R.id.ivPickFrame, item)
    }
    fun getCellWidth(): Int {
        return itemWidth
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

}
