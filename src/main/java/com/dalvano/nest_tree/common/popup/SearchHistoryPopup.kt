/*
 * Shows a full-width popup that lists fuzzy search matches, one per row, in a vertical
 * RecyclerView. The constructor inflates and binds the layout, then sets the background, keyboard
 * mode, size and animation, and finally builds the list. After that, showResults swaps in new
 * matches. Taps on rows are handled by the adapter, not by the popup.
 */
package com.dalvano.nest_tree.common.popup

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.databinding.PopupSearchHistoryBinding
import com.dalvano.nest_tree.common.popup.ad.SearchFuzzyAdapter
import com.dalvano.nest_tree.common_entiy.FuzzyEntity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration

/**
 * @Description:    历史搜索
 */
@RequiresApi(Build.VERSION_CODES.M)
class SearchHistoryPopup(context: Context?):PopupWindow(context) {
    /**
     * Holds the constructor argument. A null context makes construction fail, because both the
     * inflater call and setupRecycler use it.
     */
    private var context: Context? = null
    private var anchorView:View? = null
    private lateinit var searchFuzzyAdapter: SearchFuzzyAdapter
    private val binding:PopupSearchHistoryBinding
    init {
        this.context = context
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent, so its root layout params are ignored; the width
        // and height set below size the window instead.
        contentView = inflater.inflate(R.layout.popup_search_history,null)
        binding = PopupSearchHistoryBinding.bind(contentView)
        setContentView(contentView)
        //设置背景
        setBackgroundDrawable(null)
        //设置软键盘不会遮挡PopupWindow
        inputMethodMode = INPUT_METHOD_NEEDED
        // 设置PopupWindow尺寸
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置进入退出动画
        animationStyle = R.style.popmenu_animation
        // This must run after binding is assigned, because it reads binding.commonRecy and fills
        // the lateinit adapter that showResults needs.
        setupRecycler()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupRecycler() {
        searchFuzzyAdapter = SearchFuzzyAdapter()
        binding.commonRecy.layoutManager = LinearLayoutManager(context)
        // Divider insets and thickness come from integer resources read as dp. They are converted
        // to pixels with the screen density and truncated by toInt. No divider is drawn above the
        // first row or below the last.
        binding.commonRecy.addItemDecoration(RecyclerViewItemDecoration.Builder(context)
            .color(context!!.resources.getColor(R.color.common_slipcase_divider_color,null))
            .lastLineVisible(false)
            .firstLineVisible(false)
            .paddingStart(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getFloat(R.integer.number_20),context!!.resources.displayMetrics).toInt())
            .paddingEnd(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getFloat(R.integer.number_20),context!!.resources.displayMetrics).toInt())
            .thickness(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getFloat(R.integer.number_1),context!!.resources.displayMetrics).toInt()).create()
        )
        binding.commonRecy.adapter = searchFuzzyAdapter
    }

    /**
     * Passes the list straight to the adapter, which replaces the rows currently shown.
     */
    fun showResults(list:MutableList<FuzzyEntity?>?){
        searchFuzzyAdapter.setList(list)
    }
}
