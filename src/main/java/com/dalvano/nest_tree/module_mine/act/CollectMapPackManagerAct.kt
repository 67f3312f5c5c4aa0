/*
 * Lists the user's collected map packs in a three-column grid with pull-to-refresh, auto
 * load-more, a select-all checkbox and a delete action. Every fetch calls
 * MinePresenter.loadMineCollectList with the number from nextPage, so resetPage has to be set just
 * before each call: initData, onRefresh and a delete success set it to true to ask for page 1, and
 * onLoadMore sets it to false to ask for the next page. Responses come back through showResult,
 * which replaces or appends adapter data and decides whether load-more goes on. A click passes a
 * login check before the selected items are deleted.
 */
package com.dalvano.nest_tree.module_mine.act

import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import stat.agent.click.track.hook.ClickStat

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common_entiy.chart.MineCollectListEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.psf.joinToString
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.CollectManagerAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActCollectMapPackManagerBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.hjq.toast.ToastUtils

/**
 * 收藏管理Activity
 */
class CollectMapPackManagerAct : AppActivity<ActCollectMapPackManagerBinding, MinePresenter>(),
    IMineView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * 分页
     */
    private var currentPage: Int = 0

    /**
     * Gives the page to request: 1 when resetPage is true, otherwise one more than the last page
     * asked for; for example, after page 1 a load-more turns currentPage into 2 and returns 2.
     */
    fun nextPage(): Int {
        if (!resetPage) {
            currentPage++
        } else {
            currentPage = 1
        }
        return currentPage
    }

    /**
     * 是否重置分页，用于上拉加载和下拉刷新
     * true为重置分页为1
     * false为分页加1
     */
    private var resetPage: Boolean = false
    /**
     * Tells the first page-1 response, which also calls showComplete to leave the loading state,
     * apart from later page-1 responses after a refresh or a delete.
     */
    private var hasInitialData = false

    /**
     * collectMapList适配器
     */
    private val collectListAdapter by lazy { CollectManagerAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.act_collect_map_pack_manager
    }

    /**
     * Returns the opposite of the base class setting, so this screen flips the inherited
     * swipe-back default.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        titleBar.setTitle("收藏管理")
        titleBar.setLineVisible(false)
        titleBar.setRightTitleSize(2, 14f)
        binding!!.rvMapPackList.layoutManager =
            GridLayoutManager(getContext(), ResLoaderUtils.getInteger(R.integer.number_3))
        collectListAdapter.animationEnable = false
        collectListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding!!.rvMapPackList.adapter = collectListAdapter
        collectListAdapter.loadMoreModule.isAutoLoadMore = true
        // Stops load-more from firing when the first page does not fill the grid.
        collectListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding!!.swipeLayout.setOnRefreshListener(this)
        collectListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        //全选初始化
        collectListAdapter.setCheckAllBox(binding.cbSelect)
        // Spacing is 10 dip turned into pixels with the screen density; at a density of 3.0 that
        // is 30 px between columns and rows.
        binding!!.rvMapPackList.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(getContext())
                .horizontalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                ).verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                ).color(ResLoaderUtils.getInteger(R.color.transparent)).borderVisible(true).create()
        )
        binding!!.rvMapPackList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is allowed only while the first attached child's top is at or
                // below the list's top edge, so a downward drag in the middle of the list scrolls
                // instead of refreshing.
                if (recyclerView.childCount > 0) {
                    val firstItemTop = recyclerView.getChildAt(0)?.top ?: 0
                    binding!!.swipeLayout.setEnabled(firstItemTop >= 0)
                }
            }
        })
        binding.cbSelect.setOnClickListener(this::onSelectAllClick)
        setOnClickListeners(binding.tvComplete)
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>) {
            val message: EventMessage<Any> = event as EventMessage<Any>
            // For code 10000 this opens the main activity route, posts an EventMessage with code
            // 2003, and then finishes every activity held by ActivityManager.
            if (message.code == 10000) {
                NAV.navigate("/chart/main/MainActivity")
                EventBusUtils.post(
                    EventMessage<Any>(2003)
                )
                ActivityManager.finishAll()
            }
        }
    }

    override fun initData() {
        // The first request always asks for page 1 and shows the loading view until showResult
        // calls showComplete.
        resetPage = true
        showLoading()
        presenter.loadMineCollectList(nextPage())
    }

    override fun onLoadMore() {
        resetPage = false
        presenter.loadMineCollectList(nextPage())
    }

    override fun onRefresh() {
        // Load-more is turned off during a refresh so a page-2 request cannot run against a list
        // that is being reset; showResult turns it back on.
        collectListAdapter.loadMoreModule.isEnableLoadMore = false
        resetPage = true
        presenter.loadMineCollectList(nextPage())
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun showResult(o: Any) {
        if (o is MineCollectListEntity) {
            binding!!.swipeLayout.isRefreshing = false
            // Load-more is turned back on for every list response, after a refresh or a delete
            // reload has turned it off.
            collectListAdapter.loadMoreModule.isEnableLoadMore = true
            if (o.total == 0) {
                finish()
                return
            }
            // Page 1 replaces the list, and any other page is appended.
            if (o.current_page == 1) {
                if (!hasInitialData) {
                    showComplete()
                    if (o.total == 0) {
                        showEmpty()
                    } else {
                        hasInitialData = true
                        collectListAdapter.setList(o.data)
                    }
                } else {
                    if (o.total == 0) {
                        showEmpty()
                    } else {
                        collectListAdapter.setNewInstance(o.data)
                    }
                }
            } else {
                collectListAdapter.addData(o.data)
                //收藏列表是否全选
                collectListAdapter.selectAll(binding.cbSelect.isChecked)
            }
            // Below 10 results load-more ends. Otherwise the page is marked complete. When total
            // equals to, the last item index, the footer is ended with gone set to true; for
            // example, total 25 and to 25 means nothing is left to load.
            if (o.total < 10) {
                collectListAdapter.loadMoreModule.loadMoreEnd()
                if (o.total == o.to) {
                    collectListAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                collectListAdapter.loadMoreModule.loadMoreComplete()
                if (o.total == o.to) {
                    collectListAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }else if (o is String && o == "collect-delete_success"){
            collectListAdapter.loadMoreModule.isEnableLoadMore = false
            resetPage = true
            presenter.loadMineCollectList(nextPage())
        }
    }

    override fun onClick(view: View?) {
        ClickStat.trackClick(this, view)
        // With no access token, every click shows a toast and opens the login route from the top
        // activity, and nothing is deleted.
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
            ToastUtils.show("亲，您还没有登录")
            NAV.navigate(
                ActivityManager.getTopActivity(), "/login/LoginAct", 0, 0
            )
            return
        }
        if (view == binding.tvComplete) {
            // Selected ids are joined with commas, so ids "3" and "7" are sent as "3,7"; success
            // comes back to showResult as the string "collect-delete_success".
            presenter.deleteCollects(collectListAdapter.getSelectedIdStrings().joinToString(","))
        }
    }

    override fun getStatusLayoutId(): Int {
        return 0
    }

    /**
     * 全选按钮
     */
    private fun onSelectAllClick(view: View) {
       // The checkbox has already toggled when the click arrives, so the label and the adapter
       // both follow its new state.
       binding.cbSelect.text = if (binding.cbSelect.isChecked) "取消全选" else "全选"
        collectListAdapter.selectAll(binding.cbSelect.isChecked)
    }
}
