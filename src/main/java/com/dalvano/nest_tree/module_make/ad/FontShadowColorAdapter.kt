/*
 * Shows text shadow colour choices as round swatches built from String entries. The drawing and
 * selection logic is the same as the background colour list: empty entries mean no colour, and the
 * other entries are colour strings parsed with Color.parseColor. A click updates selectedPosition,
 * redraws the list and sends the int colour to the shadow listener. setSelectedPosition marks a
 * swatch silently. The listener is lateinit, so clicking before setShadowColorSelectListener is
 * called throws.
 */
package com.dalvano.nest_tree.module_make.ad

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeView

class FontShadowColorAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_font_color),
    OnItemClickListener {
    private lateinit var iTextShadowColorSelectListener: ITextShadowColorSelectListener
    /**
     * Holds the tagged swatch index; -1 leaves every tag hidden.
     */
    private var selectedPosition = -1

    init {
        setOnItemClickListener(this)
        selectedPosition = -1
    }

    /**
     * Runs for each bound row. Margin, swatch and tag are all reset on every bind, since recycled
     * holders would otherwise show stale state.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val color:ShapeView = holder.itemView.findViewById<ShapeView>(R.id.svColor)
        val child = holder.itemView.findViewById<FrameLayout>(R.id.flItemColor)
        // The first row is indented by a 20dp start margin. Every later row is set back to 0
        // margin, which matters when a holder that showed row 0 is reused.
        if (holder.layoutPosition == 0) {
            val params = child.layoutParams as FrameLayout.LayoutParams
            params.marginStart = CommonUtils.dpToPx(20.0f)
            child.layoutParams = params
        }else{
            val params = child.layoutParams as FrameLayout.LayoutParams
            params.marginStart = CommonUtils.dpToPx(0.0f)
            child.layoutParams = params
        }
        // Parsed entries get that solid fill with an invisible outline. Empty entries get a
        // transparent fill with a grey 1dp ring marking "no shadow colour". parseColor throws on a
        // malformed string.
        if (holder.layoutPosition == 0) {
            val builder = color.shapeDrawableBuilder
            builder.setStrokeWidth(CommonUtils.dpToPx(1.0f))
            if (!TextUtils.isEmpty(item)) {
                builder.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
                builder.setSolidColor(Color.parseColor(item))
            } else {
                builder.setStrokeColor(ContextCompat.getColor(context, R.color.color_505050))
                builder.setSolidColor(ContextCompat.getColor(context, R.color.transparent))
            }
            builder.intoBackground()
        } else {
            val builder = color.shapeDrawableBuilder
            builder.setStrokeWidth(CommonUtils.dpToPx(1.0f))
            if (!TextUtils.isEmpty(item)) {
                builder.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
                builder.setSolidColor(Color.parseColor(item))
            } else {
                builder.setStrokeColor(ContextCompat.getColor(context, R.color.color_505050))
                builder.setSolidColor(ContextCompat.getColor(context, R.color.transparent))
            }
            builder.intoBackground()
        }
        // The two calls together leave the tag visible on the selected row and gone, not just
        // invisible, on all other rows.
        holder.setVisible(R.id.ivColorTag, holder.layoutPosition == selectedPosition)
        holder.setGone(R.id.ivColorTag, holder.layoutPosition != selectedPosition)
    }

    /**
     * Marks a swatch without notifying the listener, then rebinds every row so the old tag clears.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setShadowColorSelectListener(listener: ITextShadowColorSelectListener) {
        this.iTextShadowColorSelectListener = listener
    }

    interface ITextShadowColorSelectListener {
        fun onShadowColorSelected(selectColor: Int)
    }

    /**
     * For example, clicking an entry "#80000000" reports 0x80000000, which is black at about half
     * alpha. An empty entry reports the transparent colour resource instead.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        // An empty entry maps to the transparent 'no colour' swatch; other entries must be
        // parseable colour strings.
        val item = data[position]
        iTextShadowColorSelectListener.onShadowColorSelected(
            if (TextUtils.isEmpty(item)) ContextCompat.getColor(context, R.color.transparent)
            else Color.parseColor(item))
    }
}
