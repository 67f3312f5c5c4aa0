/*
 * Shows the items for one label, passed in as the "item_label" parcelable, and loads them page by
 * page into a three-column grid. initData reads the label and requests page 1. Pull-to-refresh and
 * auto load-more request further pages with the same label id, and showData fills or appends the
 * list and sets the load-more state. onActivityReenter maps the returning shared-element
 * transition onto the grid item at the position reported by the previous screen.
 */
package com.dalvano.nest_tree.module_recommed.act

import android.content.Intent
import android.util.TypedValue
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.chart.HomeEntity
import com.dalvano.nest_tree.common_entiy.chart.LableLisfEntityItem
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.ad.CommonAdapter
import com.dalvano.nest_tree.module_recommed.databinding.ActSerarchResultBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class SearchResultAct : AppActivity<ActSerarchResultBinding, HomePresenter>(), HomeImpl,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned in initData. onLoadMore and onRefresh read its id, so they must not run before
     * that.
     */
    private lateinit var mLableLisfEntityItem: LableLisfEntityItem
    private var isRefresh: Boolean = false
    private var page: Int = 0
    /**
     * Becomes true on the first non-empty page 1. Until then, page-1 results also call
     * showComplete to end the loading state started in initData.
     */
    private var firstPageLoaded = false
    private val commonAdapter by lazy {
        CommonAdapter(
            -1
        )
    }

    override fun createPresenter() = HomePresenter()

    override fun isStatusBarDarkFont() = !super.isStatusBarDarkFont()

    /**
     * page starts at 0 and isRefresh is false, so nextPage gives 1 for this first request.
     */
    override fun initData() {
        showLoading()
        mLableLisfEntityItem = getParcelable("item_label")
        titleBar.setTitle(mLableLisfEntityItem.name)
        titleBar.setLineVisible(false)
        presenter.loadHomeList(nextPage(), mLableLisfEntityItem.id)
    }

    override fun initView() {
        binding.commonRecy.layoutManager =
            GridLayoutManager(getContext(), ResLoaderUtils.getInteger(R.integer.number_3))
        commonAdapter.animationEnable = false
        commonAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding.commonRecy.adapter = commonAdapter
        commonAdapter.loadMoreModule.isAutoLoadMore = true
        // With this off, load-more does not fire while page 1 leaves the grid shorter than the
        // screen.
        commonAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.swipeLayout.setOnRefreshListener(this)
        commonAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Gaps of 10 dp in both directions, for example 30 px at a density of 3.0.
        binding.commonRecy.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(getContext())
                .horizontalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                .color(ResLoaderUtils.getInteger(R.color.transparent))
                .borderVisible(true)
                .create()
        )
    }

    /**
     * Example: the first request gets 1, and each load-more adds one (2, 3, and so on). A refresh
     * sets isRefresh, so the count restarts at 1.
     */
    fun nextPage(): Int {
        page = if (isRefresh) 1 else page + 1
        return page
    }

    /**
     * 返回数据
     */
    override fun showData(homeEntity: Any) {
        // Only HomeEntity results are handled. Page 1 shows the empty state when total is 0 and
        // fills the list otherwise; later pages are appended.
        if (homeEntity is HomeEntity) {
            binding.swipeLayout.isRefreshing = false
            commonAdapter.loadMoreModule.isEnableLoadMore = true
            if (homeEntity.current_page == 1) {
                if (!firstPageLoaded) {
                    showComplete()
                    if (homeEntity.total == 0) {
                        //没有数据
                        showEmpty()
                    } else {
                        firstPageLoaded = true
                        commonAdapter.setList(homeEntity.data)
                    }
                } else {
                    if (homeEntity.total == 0) {
                        //没有数据
                        showEmpty()
                    } else {
                        // toMutableList gives the adapter its own mutable copy of the page data.
                        commonAdapter.setNewInstance(homeEntity.data.toMutableList())
                    }
                }
            } else {
                commonAdapter.addData(homeEntity.data)
            }
            // A total under 10 ends load-more; otherwise the load completes so paging can
            // continue. When to reaches total, for example total 12 with to 12, the end is set
            // with gone true, which hides the footer.
            if (homeEntity.total < 10) {
                commonAdapter.loadMoreModule.loadMoreEnd()
                if (homeEntity.total == homeEntity.to) {
                    commonAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                commonAdapter.loadMoreModule.loadMoreComplete()
                if (homeEntity.total == homeEntity.to) {
                    commonAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_serarch_result
    }

    override fun getEventCode(): Int {
        return 0
    }

    override fun onLoadMore() {
        //加载更多
        isRefresh = false
        presenter.loadHomeList(nextPage(), mLableLisfEntityItem.id)
    }

    override fun onRefresh() {
        //刷新
        commonAdapter.loadMoreModule.isEnableLoadMore = false
        isRefresh = true
        presenter.loadHomeList(nextPage(), mLableLisfEntityItem.id)

    }


    /**
     * The returned position defaults to 1. If the grid has a view for that position, the exit
     * callback maps the single transition name to that view, so the return animation lands on the
     * current item.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        var intExtra = data!!.getIntExtra("preview_position", 1)
        binding.commonRecy.smoothScrollToPosition(intExtra)
        val view: View? = commonAdapter.getViewByPosition(intExtra, R.id.ivRecommendImage)
        view?.let {
            ActivityCompat.setExitSharedElementCallback(this, object : SharedElementCallback() {
                override fun onMapSharedElements(
                    names: MutableList<String>?,
                    sharedElements: MutableMap<String, View>?
                ) {
                    names!!.clear()
                    sharedElements!!.clear()
                    val name = ViewCompat.getTransitionName(it)
                    names.add(name!!)
                    sharedElements.put(ViewCompat.getTransitionName(it)!!, it)

                    // Replaces itself with an empty callback, so the mapping applies to this one
                    // return only.
                    this@SearchResultAct.setExitSharedElementCallback(object :
                        SharedElementCallback() {})
                }


            })
        }
    }
}
