/*
 * Shows the user's templates in a three-column grid with pull-to-refresh, automatic load-more
 * paging and a select-all checkbox, and lets the user delete the selected items. Refresh,
 * load-more, reload and delete all set isRefresh first and then read nextPage, which turns that
 * flag into the page number passed to presenter.loadTemplates. The presenter sends results back
 * through onResult2. That method replaces the list for page 1, appends later pages, and then sets
 * the load-more footer state. Deleting first needs an access token; without one the user is sent
 * to the login route.
 */
package com.dalvano.nest_tree.module_make.act

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.sdk.track.click.aop.ClickStat
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common_entiy.chart.TemplateListEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.psf.joinToString
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.ad.MakeManagerAdapter
import com.dalvano.nest_tree.module_make.databinding.ActMakeManagerBinding
import com.dalvano.nest_tree.module_make.impl.EditEmoImpl
import com.dalvano.nest_tree.module_make.p.EditEmoPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.toast.ToastUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * Desc 表情制作管理界面
 */
class MakeManagerAct : AppActivity<ActMakeManagerBinding, EditEmoPresenter>(), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, EditEmoImpl {

    /**
     * 是否刷新
     */
    private var isRefresh: Boolean = false
    /**
     * The last page requested. Only the nextPage getter changes it, so starting at 0 makes the
     * first load-more read return 1.
     */
    private var pageNumber: Int = 0
    private var isLoad: Boolean = false

    /**
     * 获取 Adapter
     */
    private val makeAdapter: MakeManagerAdapter by lazy { MakeManagerAdapter() }

    override fun initView() {
        // 只能设置沉浸状态栏
        ImmersionBar.with(this).barEnable(false)
        //初始化RecyclerView
        binding!!.rvMakeList.layoutManager = GridLayoutManager(getContext(), ResLoaderUtils.getInteger(R.integer.number_3))
        val adapter = makeAdapter
        adapter.animationEnable = false
        //设置Load More view
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        //设置adapter
        binding!!.rvMakeList.adapter = adapter
        //默认加载更多开启
        adapter.loadMoreModule.isAutoLoadMore = true
        //显示第一页就自动加载更多，如果第一页就全部显示完了，设置此为false
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        //设置下拉刷新监听
        binding!!.swipeLayout.setOnRefreshListener(this)
        // With auto load-more on, onLoadMore fires when the grid scrolls to its end. Because
        // isEnableLoadMoreIfNotFullPage is false, it does not fire when the first page does not
        // fill the screen.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setCheckAllBox(binding!!.cbSelect)//设置多选
        //添加item间的空隙
        binding!!.rvMakeList.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(getContext())
                .horizontalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    )
                        .toInt()
                )
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                        resources.displayMetrics
                    )
                        .toInt()
                )
                .color(ResLoaderUtils.getInteger(R.color.transparent)).borderVisible(true).create()
        )

        // The checkbox has already toggled when this runs, so onSelectAllClicked reads the new
        // checked state.
        binding!!.cbSelect.setOnClickListener {
            onSelectAllClicked(it)
        }
        // Registered here so that taps on tvComplete reach onClick, which matches them by
        // reference.
        setOnClickListeners(binding!!.tvComplete)

    }

    /**
     * Records the click and then requires an access token. With no token it shows a toast and
     * opens the login route, and returns before anything is deleted.
     */
    override fun onClick(v: View?) {
        ClickStat.trackClick(this, v)
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
            ToastUtils.show("亲，您还没有登录")
            NAV.navigate(ActivityManager.getTopActivity(), "/login/LoginAct", 0, 0)
            return
        }
        if (v == binding!!.tvComplete) {
            // The entries of listString are sent as one comma-separated string, for example "3"
            // and "7" become "3,7".
            presenter.deleteTemplate(makeAdapter.listString.joinToString(","))
            // The grid is cleared and load-more is disabled before page 1 is reloaded, so no
            // load-more request runs while the list is empty. onResult2 turns load-more back on.
            makeAdapter.setNewInstance(null)
            makeAdapter.loadMoreModule.isEnableLoadMore = false
            // Must be set before nextPage is read, so that the reload resets to page 1.
            isRefresh = true
            presenter.loadTemplates(nextPage)
        }

    }

    /**
     * The label follows the new checked state, and the adapter selects or clears every item to
     * match.
     */
    private fun onSelectAllClicked(view: View) {
        val cbSelect = binding!!.cbSelect
        cbSelect.text = if (cbSelect.isChecked) "取消全选" else "全选"
        makeAdapter.selectAll(cbSelect.isChecked)
    }



    override fun getTitleBarId(): Int = 0


    override fun createPresenter(): EditEmoPresenter = EditEmoPresenter()

    override fun getLayoutId(): Int = R.layout.act_make_manager


    /**
     * Returns the opposite of the base class result.
     */
    override fun isLoadEnabled(): Boolean = !super.isLoadEnabled()

    /**
     * Reading this property changes state: a refresh resets pageNumber to 1, and anything else
     * increments it. For example, pageNumber 2 gives 3 on load-more and 1 on refresh. Read it
     * exactly once per request, after isRefresh is set.
     */
    val nextPage: Int
        get() {
            if (!isRefresh) {
                pageNumber++
            } else {
                pageNumber = 1
            }
            return pageNumber
        }

    /**
     * Only TemplateListEntity results are handled; any other result is ignored.
     */
    override fun onResult2(result: Any) {
        when (result) {
            is TemplateListEntity -> {
                binding!!.swipeLayout.isRefreshing = false //隐藏刷新
                val data: TemplateListEntity = result
                val adapter = makeAdapter
                adapter.loadMoreModule.isEnableLoadMore = true
                // Page 1 replaces the whole list. Later pages are appended, and a null data list
                // is skipped.
                if (data.current_page == 1) {
                    if (data.total == 0)
                    {
                        adapter.setNewInstance(data.data)
                    } else {
                        adapter.setNewInstance(data.data)
                    }
                } else {
                    data.data?.let { adapter.addData(it) }
                }

                // For totals under 20 the footer is ended; otherwise the current load is marked
                // complete. In either case, when total equals to, loadMoreEnd(true) is called. For
                // example, total 45 and to 40 keeps paging, while total 45 and to 45 ends it.
                if (data.total < 20)  //如果不够一页,显示没有更多数据布局
                {
                    adapter.loadMoreModule.loadMoreEnd()
                    if (data.total == data.to) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else  //显示加载更多
                {
                    adapter.loadMoreModule.loadMoreComplete()
                    if (data.total == data.to) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        }
    }

    /**
     * Clearing isRefresh makes nextPage advance to the following page.
     */
    override fun onLoadMore() {
        isRefresh = false
        presenter.loadTemplates(nextPage)
    }

    /**
     * The swipe spinner is hidden later, in onResult2, when the page arrives.
     */
    override fun onRefresh() {
        isRefresh = true
        presenter.loadTemplates(nextPage)
    }

    /**
     * Works like a refresh, but load-more stays disabled until onResult2 receives the result.
     */
    override fun onReload() {
        makeAdapter.loadMoreModule.isEnableLoadMore = false
        isRefresh = true
        presenter.loadTemplates(nextPage)
    }
}
