/*
 * Backs a selectable list of template items: each row shows the item's background image with
 * rounded corners and a check mark driven by a set of selected ids. Row clicks toggle an id and
 * keep an external select-all checkbox in step, selectAll fills or empties the set, and listString
 * returns the ids as strings.
 */
package com.dalvano.nest_tree.module_make.ad

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common_entiy.chart.ItemTemplateEntity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_make.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MakeManagerAdapter : BaseQuickAdapter<ItemTemplateEntity, BaseViewHolder>(R.layout.item_make_manager),
    LoadMoreModule , OnItemClickListener {
    private var textContent:String? = null

    private var selectView:View? = null

    private var textView:AppCompatTextView? = null

    /**
     * Must be supplied through setCheckAllBox before any row is clicked, because onItemClick
     * writes to it and reading an unassigned lateinit throws.
     */
    private lateinit var btnCheckAll:AppCompatCheckBox

    // 定义圆角图标配置
    private val roundOptions by lazy{ RequestOptions().transform(RoundedCorners(8)) }
  /**
   * Selection is kept by item id rather than position, so it survives rebinding and view
   * recycling.
   */
  private var selectedIds: ArrayList<Int> = arrayListOf() //可以传ID
    private var selectedIdStrings: ArrayList<String> = arrayListOf() //可以传ID,但传的是string
    init {
        setOnItemClickListener(this)
        addChildClickViewIds(R.id.ivSelect)
    }


    override fun convert(holder: BaseViewHolder, item: ItemTemplateEntity) {
        val checkBox = holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.ivSelect)
        // Sets center-crop followed by 8 px corners on the shared options, which the load below
        // then applies.
        roundOptions.transform(CenterCrop(), RoundedCorners(8))
        GlideApp.with(context)
            .load(item.bg_url)
            .apply(roundOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivExpression))
        // Read from the id set on every bind, so a recycled row never keeps another item's check
        // state.
        checkBox.isChecked = selectedIds.contains(item.id)

    }


    /**
     * Refills the same list instance on each read, e.g. ids 3 and 7 give ["3", "7"], so an earlier
     * result held by a caller is overwritten.
     */
    val listString: ArrayList<String> get() {
        selectedIdStrings.clear()

        for (id in selectedIds) {
            selectedIdStrings.add(id.toString())
        }
        return selectedIdStrings
    }
    fun setCheckAllBox(view: View) {
        this.btnCheckAll = view as AppCompatCheckBox
    }

    fun setSelectView(view: View) {
        this.selectView = view
    }
    fun setTextContent(view: AppCompatTextView, content: String) {
        this.textView = view
        this.textContent = content
    }
    /**
     * Rebuilds the set from scratch: true selects the id of every loaded item, false leaves it
     * empty; then every row is redrawn.
     */
    fun selectAll(isCheck: Boolean) {
        selectedIds.clear()
        if (isCheck){
            data.forEach { e->
                selectedIds.add(e.id)
            }
        }
        notifyDataSetChanged()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
val item = adapter.data[position] as ItemTemplateEntity
        if(selectedIds.contains(item.id)){
            selectedIds.remove(item.id)
        }else{
            selectedIds.add(item.id)
        }
        // Updates the clicked row's check mark directly instead of rebinding it.
        val checkBox = view.findViewById<AppCompatCheckedTextView>(R.id.ivSelect)
        checkBox.isChecked = selectedIds.contains(item.id)

        // With 5 rows all selected the box turns on; deselecting one leaves 4 of 5 and turns it
        // off.
        btnCheckAll.isChecked = selectedIds.size == adapter.data.size
    }


}
