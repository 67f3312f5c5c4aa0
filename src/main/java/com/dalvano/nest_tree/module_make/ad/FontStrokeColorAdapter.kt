/*
 * Shows a row of colour swatches for a text stroke and reports the colour the user taps. Each item
 * is a colour string that Color.parseColor can read, or an empty string that stands for no colour.
 * convert paints each swatch and shows a tag on the row whose position matches selectedPosition. A
 * click stores the position, redraws every row and sends the colour as an int to the listener set
 * through setColorSelectListener.
 */
package com.dalvano.nest_tree.module_make.ad

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.view.ShapeView

/**
 * @Desc 描边颜色列表adapter
 */
class FontStrokeColorAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_font_color),
        OnItemClickListener
{
    // -1 means no row shows the selection tag. Clicks and setSelectedPosition write this value,
    // and convert compares each holder's layout position against it.
    private var selectedPosition = -1
    // This must be set through setColorSelectListener before the first tap, because onItemClick
    // calls it without a check.
    private lateinit var listener: ITextStrokeColorSelectListener

    init {
        setOnItemClickListener(this)
        selectedPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: String) {

        val sv_color = holder.itemView.findViewById<ShapeView>(R.id.svColor)
        val fl_item_color = holder.itemView.findViewById<FrameLayout>(R.id.flItemColor)



        // Only the first swatch gets a 20dp start margin. Every other row sets its margin back to
        // 0 so that a recycled holder that once showed position 0 does not keep the indent.
        if (holder.layoutPosition == 0) {

            val layoutParams = fl_item_color!!.getLayoutParams()
            val linearParams = layoutParams as FrameLayout.LayoutParams
            linearParams.setMarginStart(CommonUtils.dpToPx(20f))
            fl_item_color!!.setLayoutParams(linearParams)
        }else{
            val layoutParams = fl_item_color!!.getLayoutParams()
            val linearParams = layoutParams as FrameLayout.LayoutParams
            linearParams.setMarginStart(CommonUtils.dpToPx(0f))
            fl_item_color!!.setLayoutParams(linearParams)
        }
        if (holder.layoutPosition == 0) {
            val shapeDrawableBuilder = sv_color!!.shapeDrawableBuilder
            shapeDrawableBuilder.setStrokeWidth(CommonUtils.dpToPx(1f))
            // An empty item is drawn as a hollow ring with a 505050 outline and a transparent
            // fill. Any other item fills the swatch with its parsed colour and hides the outline.
            if (!TextUtils.isEmpty(item)) {
                shapeDrawableBuilder.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
                shapeDrawableBuilder.setSolidColor(Color.parseColor(item))
            } else {
                shapeDrawableBuilder.setStrokeColor(ContextCompat.getColor(context, R.color.color_505050))
                shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, R.color.transparent))
            }
            shapeDrawableBuilder.intoBackground()
        } else {
            val shapeDrawableBuilder = sv_color!!.shapeDrawableBuilder
            shapeDrawableBuilder.setStrokeWidth(CommonUtils.dpToPx(1f))
            if (!TextUtils.isEmpty(item)) {
                shapeDrawableBuilder.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
                shapeDrawableBuilder.setSolidColor(Color.parseColor(item))
            } else {
                shapeDrawableBuilder.setStrokeColor(ContextCompat.getColor(context, R.color.color_505050))
                shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, R.color.transparent))
            }
            shapeDrawableBuilder.intoBackground()
        }
        // The tag is shown on the selected row and gone on every other row. It is gone rather than
        // merely invisible, so an unselected row keeps no space for it.
        holder.setVisible(R.id.ivColorTag, holder.layoutPosition == selectedPosition)
        holder.setGone(R.id.ivColorTag, holder.layoutPosition != selectedPosition)
    }

    /**
     * 选中的颜色位置
     * @param pos
     */
    fun setSelectedPosition(pos: Int) {
        // The whole list is redrawn because the row that was selected before must also lose its
        // tag.
        selectedPosition = pos
        notifyDataSetChanged()
    }

    /**
     * 设置回调
     * @param listener
     */
    fun setColorSelectListener(listener: ITextStrokeColorSelectListener) {
        this.listener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        // An empty item reports a transparent colour, as convert draws it. Any other item must be a
        // valid colour string here.
        val item = data[position]
        listener.onColorSelected(if (TextUtils.isEmpty(item)) Color.TRANSPARENT else Color.parseColor(item))
    }

    /**
     * 文字描边颜色回调，
     */
    interface ITextStrokeColorSelectListener {
        /**
         * 颜色选择成功
         * @param colorValue
         */
        fun onColorSelected(colorValue: Int)
    }


}
