/*
 * Binds each colour string to a swatch view in a list, draws an outline for empty or fully
 * transparent entries, and marks one row with a tick. The selected row is held in
 * selectedPosition. A tap or setSelectedPosition changes it and rebinds every row. A tap on a
 * non-empty entry also parses it to an ARGB int and passes it to the listener, which must be
 * registered first.
 */
package com.dalvano.nest_tree.lib_dialog.adpter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_dialog.FontEditDialog
import com.dalvano.nest_tree.lib_dialog.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeView

/*
 * 字号大小颜色列表适配器
 **/
class FontColorAdapter(dialog: FontEditDialog? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_font_color), OnItemClickListener {

    var dialog: FontEditDialog? = dialog

    init {
        setOnItemClickListener(this)
    }

    /**
     * The value -1 matches no layout position, so no tick shows until a row is selected.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.run {
            val svColor = itemView.findViewById<ShapeView>(R.id.svColor)
            val flItemColor = itemView.findViewById<FrameLayout>(R.id.flItemColor)

            // Rows are recycled, so both branches set the margin. Only row 0 gets the 20dp start
            // inset, and a reused view that was row 0 has it reset to zero.
            if (layoutPosition == 0) {
                val params = flItemColor.layoutParams as FrameLayout.LayoutParams
                params.marginStart = CommonUtils.dp2px(20f)
                flItemColor.layoutParams = params
            } else {
                val params = flItemColor.layoutParams as FrameLayout.LayoutParams
                params.marginStart = CommonUtils.dp2px(0f)
                flItemColor.layoutParams = params
            }


            if (layoutPosition == 0) {
                svColor.shapeDrawableBuilder.apply {
                    setStrokeWidth(CommonUtils.dp2px(1f).toInt())
                    // For example, "#00000000" gives a grey 1dp stroke around a clear fill, so the
                    // swatch stays visible. "#FF0000" gives a transparent stroke and a red fill.
                    // An empty string gives the grey stroke over a transparent fill. Non-empty
                    // items must be in a format that Color.parseColor accepts, or binding throws.
                    if (TextUtils.isEmpty(item).not()) {
                        //有颜色
                        setStrokeColor(if (item == "#00000000") {
                            ContextCompat.getColor(context, R.color.color_505050)
                        } else {
                            ContextCompat.getColor(context, R.color.transparent)
                        })
                        setSolidColor(Color.parseColor(item))
                    } else {
                        //无颜色
                        setStrokeColor(ContextCompat.getColor(context, R.color.color_505050))
                        setSolidColor(ContextCompat.getColor(context, R.color.transparent))
                    }
                }.intoBackground()
            } else {
                svColor.shapeDrawableBuilder.apply {
                    setStrokeWidth(CommonUtils.dp2px(1f).toInt())
                    if (TextUtils.isEmpty(item).not()) {
                        //有颜色
                        setStrokeColor(if (item == "#00000000") {
                            ContextCompat.getColor(context, R.color.color_505050)
                        } else {
                            ContextCompat.getColor(context, R.color.transparent)
                        })
                        setSolidColor(Color.parseColor(item))
                    } else {
                        //无颜色
                        setStrokeColor(ContextCompat.getColor(context, R.color.color_505050))
                        setSolidColor(ContextCompat.getColor(context, R.color.transparent))
                    }
                }.intoBackground()
            }

            // setGone runs second and decides the result for the other rows: the selected row ends
            // with the tick visible, and every other row has the tick removed from layout.
            setVisible(R.id.ivColorTag, layoutPosition == selectedPosition)
            setGone(R.id.ivColorTag, layoutPosition != selectedPosition)

        }

    }

    /**
     * Pass -1 to clear the tick. The full rebind clears the previous row's tick without tracking
     * which row held it.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tick moves even for an empty entry, which then fires no callback.
        selectedPosition = position
        notifyDataSetChanged()

        // Requires setTextColorSelectListener to have been called first, or the lateinit field
        // throws. An empty item has no colour to parse, so the listener is not called for it.
        if (TextUtils.isEmpty(this.data[position])) return
        iTextColorSelectListener.onColorSelected(Color.parseColor(this.data[position]))
    }

    /**
     * 监听颜色改变
     */
    interface ITextColorSelectListener {
        /**
         * Receives the colour as a packed ARGB int from Color.parseColor.
         */
        fun onColorSelected(color: Int)
    }

    private lateinit var iTextColorSelectListener: ITextColorSelectListener

    /**
     * Call this before the first tap. It replaces any earlier listener.
     */
    fun setTextColorSelectListener(listener: ITextColorSelectListener) {
        iTextColorSelectListener = listener
    }
}
