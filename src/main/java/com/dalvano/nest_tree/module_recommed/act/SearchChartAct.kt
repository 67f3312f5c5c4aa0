/*
 * Runs a keyword search screen. The query comes from the search button or the keyboard's search
 * action, is stored in searchContent, and is sent to the presenter with a page number from
 * nextPage. A SearchEntity handed to showData fills a two-column grid, replacing the list on page
 * 1 and appending on later pages. Pull-to-refresh and the adapter's auto load-more reuse the
 * stored query. isRefresh decides whether nextPage resets to 1 or advances.
 */
package com.dalvano.nest_tree.module_recommed.act

import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.chart.SearchEntity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.ad.SearchAdapter
import com.dalvano.nest_tree.module_recommed.databinding.ActSearchChartBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.dalvano.nest_tree.widget_ui.PasswordEditText
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.toast.ToastUtils
import analytics.track.click.view.hook.ClickStat

class SearchChartAct : AppActivity<ActSearchChartBinding, HomePresenter>(),
    PasswordEditText.EditChangedListener, TextView.OnEditorActionListener, HomeImpl,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Set before each request; nextPage reads it to choose between restarting at page 1 and moving
     * to the next page.
     */
    private var isRefresh: Boolean = false
    private var page: Int = 0
    /**
     * Becomes true once a non-empty page 1 is shown. After that, page-1 results replace the list
     * with setNewInstance instead of setList.
     */
    private var firstPageLoaded = false
    private var adapter: SearchAdapter? = null
    override fun createPresenter() = HomePresenter()

    override fun isStatusBarDarkFont() = !super.isStatusBarDarkFont()

    /**
     * The load start, finish and error callbacks do nothing, so this screen shows no progress or
     * error state of its own.
     */
    override fun onStartLoad() {}

    override fun onFinishLoad() {}

    override fun onLoadError(s: String?) {}

    /**
     * Example: a search sets isRefresh and gets page 1; two load-more calls with isRefresh false
     * then get 2 and 3. Each call changes page, so call it once per request.
     */
    fun nextPage(): Int {
        page = if (isRefresh) 1 else page + 1
        return page
    }

    override fun initData() {
        setClickListeners(binding.tvSearch)
    }

    override fun initView() {
        titleBar.setTitle("表情包搜索")
        titleBar.setLineVisible(false)
        binding.etSearchContent.setEditChangedListener(this)
        binding.etSearchContent.setOnEditorActionListener(this)
        // The null check stops the adapter, layout manager and decoration from being created and
        // attached twice if initView runs again.
        if (null == adapter) {
            adapter = SearchAdapter()
            binding.commonRecy.layoutManager =
                GridLayoutManager(getContext(), ResLoaderUtils.getInteger(R.integer.number_2))
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            binding.commonRecy.adapter = adapter
            adapter!!.loadMoreModule.isAutoLoadMore = true
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            binding.swipeLayout.setOnRefreshListener(this)
            adapter!!.loadMoreModule.setOnLoadMoreListener(this)
            // 20 dp is converted to pixels for both gaps; at a density of 2.0 that is 40 px.
            binding.commonRecy.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(getContext())
                    .horizontalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .verticalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .color(ResLoaderUtils.getInteger(R.color.transparent))
                    .borderVisible(true)
                    .create()
            )
        }
    }

    override fun onClick(view: View?) {
        ClickStat.trackClick(this, view)
        when (view) {
            binding.tvSearch -> {
                isRefresh = true
                // Unlike the keyboard path, the button sends the trimmed text even when it is
                // empty.
                searchContent = binding.etSearchContent.text.toString().trim()
                presenter.search(nextPage(), searchContent)
            }
        }
    }

    /**
     * Only IME_ACTION_SEARCH is consumed by returning true. Other actions return false, so the
     * default editor handling still applies.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (!StringUtils.isEmpty(v!!.text.toString().trim())) {
                    isRefresh = true
                    searchContent = v.text.toString().trim()
                    presenter.search(nextPage(), searchContent)
                    // The field is cleared after the request, while searchContent keeps the query
                    // for later refresh and load-more calls.
                    hideKeyboard(binding.etSearchContent)
                    //清空搜索框
                    binding.etSearchContent.setText("")
                } else {
                    ToastUtils.show("暂无搜索内容")
                }
                return true
            }
        }
        return false
    }

    /**
     * Holds the last query sent and stays empty until a search is made. onRefresh and onLoadMore
     * send whatever it holds.
     */
    private var searchContent: String = ""

    /**
     * 返回数据
     */
    override fun showData(homeEntity: Any) {
        // Other result types are ignored. On the first load, page 1 with total 0 leaves the list
        // as it is; on later loads it clears the list. Pages above 1 are appended.
        if (homeEntity is SearchEntity) {
            binding.swipeLayout.isRefreshing = false
            // Re-enables load-more, which onRefresh turns off while a refresh is running.
            adapter!!.loadMoreModule.isEnableLoadMore = true
            if (homeEntity.current_page == 1) {
                if (!firstPageLoaded) {
                    if (homeEntity.total == 0) {
                        //没有数据
                    } else {
                        firstPageLoaded = true
                        adapter!!.setList(homeEntity.data)
                    }
                } else {
                    if (homeEntity.total == 0) {
                        //没有数据
                        adapter!!.setNewInstance(null)
                    } else {
                        adapter!!.setNewInstance(homeEntity.data)
                    }
                }
            } else {
                adapter!!.addData(homeEntity.data)
            }
            // A total under 10 ends load-more; otherwise the load completes and paging continues.
            // When to equals total, the end is set with gone true, which hides the footer. For
            // example, total 25 with to 20 keeps paging, and to 25 stops it.
            if (homeEntity.total < 10) {
                adapter!!.loadMoreModule.loadMoreEnd()
                if (homeEntity.total == homeEntity.to) {
                    adapter!!.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                adapter!!.loadMoreModule.loadMoreComplete()
                if (homeEntity.total == homeEntity.to) {
                    adapter!!.loadMoreModule.loadMoreEnd(true)
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_search_chart
    }

    override fun getEventCode(): Int {
        return 0
    }

    override fun onLoadMore() {
        //加载更多
        isRefresh = false
        presenter.search(nextPage(), searchContent)
    }

    override fun onRefresh() {
        //刷新
        adapter!!.loadMoreModule.isEnableLoadMore = false
        isRefresh = true
        presenter.search(nextPage(), searchContent)

    }


}
