/*
 * Shows a three-column grid of PartsFaceAdapter cells inside a refresh layout and fills it with
 * placeholder entries. initView must run before initData: initView creates the adapter and wires
 * the grid, and initData then hands the adapter the shared items list. Pull-to-refresh and
 * load-more only stop their spinners, so the grid keeps whatever initData put there. No presenter
 * is created for this screen.
 */
package com.dalvano.nest_tree.module_make.fg

import android.util.TypedValue

import androidx.recyclerview.widget.GridLayoutManager

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.ad.PartsFaceAdapter
import com.dalvano.nest_tree.module_make.databinding.FragmentPartsFaceBinding
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PartsFaceFragment : AppTitleFragment<FragmentPartsFaceBinding, AppPresenter<*>>(),
    OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(): PartsFaceFragment {
            return PartsFaceFragment()
        }
    }

    /**
     * Stays null until initView runs, and the null check there makes it the guard that keeps the
     * layout manager and decoration from being added twice.
     */
    var adapter: PartsFaceAdapter? = null
    /**
     * Backing list handed to the adapter; it is never cleared, so each initData call appends 15
     * more entries.
     */
    val items: MutableList<String> = ArrayList()
    /**
     * Ends the refresh at once without reloading anything, so the list is unchanged.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mBaseBinding!!.includePartsFace.commonRefreshLayout.finishRefresh()
    }

    override fun initView() {
        // Repeated initView calls skip this block, because adding the decoration again would stack
        // another spacing on every cell.
        if (adapter == null) {
            adapter = PartsFaceAdapter()
            mBaseBinding!!.includePartsFace.dispatchRecy.layoutManager = GridLayoutManager(
                getAttachContext(), 3
            )
            // The integer resource is read as a dp count and converted to whole pixels with the
            // display density; for example, 4 on a 2.0 density screen gives 8 px. The same value
            // is used for both horizontal and vertical gaps.
            mBaseBinding!!.includePartsFace.dispatchRecy.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(getAttachContext())
                    .horizontalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_8)
                                .toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .verticalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_8)
                                .toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .color(ResLoaderUtils.getInteger(R.color.transparent))
                    .borderVisible(true)
                    .create()
            )
            // The adapter is attached last, after the layout manager and the decoration are in
            // place.
            mBaseBinding!!.includePartsFace.dispatchRecy.adapter = adapter
        }

    }



    /**
     * Ends load-more at once; no next page is fetched.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mBaseBinding!!.includePartsFace.commonRefreshLayout.finishLoadMore()
    }

    /**
     * If initView has not created the adapter yet, the adapter?. call does nothing, and the 15
     * placeholders go into items without being shown.
     */
    override fun initData() {
        Logger.e("initData")
        for (i in 0 until 15) {
            items.add("")
        }
        adapter?.setNewInstance(items)
    }

    /**
     * Returning null leaves this fragment without a presenter.
     */
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }


}
