/*
 * Shows every label in a grid. initData asks the shared HomePresenter to load labels, and the
 * presenter's result comes back through showData, which hands it to the lazily created
 * LabelAdapter. initView must have attached that adapter to the RecyclerView for the delivered
 * data to appear; the column count and spacing come from integer resources.
 */
package com.dalvano.nest_tree.module_recommed.act

import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.ad.LabelAdapter
import com.dalvano.nest_tree.module_recommed.databinding.ActLabelBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @Description: 所有标签
 */
class LabelManagerAct : AppActivity<ActLabelBinding, HomePresenter>(), HomeImpl {
    private val labelAdapter: LabelAdapter by lazy { LabelAdapter() }
    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun isSwipeBackEnabled(): Boolean {
        // Returns the opposite of the base activity's default, so this screen flips the swipe-back
        // setting.
        return !super.isSwipeBackEnabled()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showData(homeEntity: Any) {
        // Only list payloads are used and anything else is ignored. The unchecked cast widens the
        // adapter's item type, so the list replaces the current items whatever its element type.
        if (homeEntity  is MutableList<*>){
            (labelAdapter as BaseQuickAdapter<Any?, *>).setNewInstance(homeEntity as MutableList<Any?>)
        }
    }

    override fun getLayoutId(): Int =R.layout.act_label
    override fun initData() {
        presenter.loadLabels()
    }

    override fun initView() {
        titleBar.setTitle("全部标签")
        titleBar.setLineVisible(false)
        binding.rvLabel.layoutManager=GridLayoutManager(getActivity(),ResLoaderUtils.getInteger(R.integer.number_3))
        labelAdapter.animationEnable = false
        binding.rvLabel.adapter=labelAdapter
        // Both spacings convert the same integer resource from dp to pixels for the current screen
        // density, so the gap scales with the display.
        binding.rvLabel.addItemDecoration(RecyclerViewGridItemDecoration.Builder(getActivity()).horizontalSpacing(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),resources.displayMetrics).toInt())
            .verticalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),resources.displayMetrics).toInt())
            .color(ResLoaderUtils.getInteger(R.color.transparent))
            .borderVisible(true)
            .create())
    }

    override fun getTitleBarId(): Int {
        return 0
    }

}
