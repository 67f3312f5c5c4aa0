/*
 * Shows a paged grid of templates that refreshes on swipe and loads further pages on scroll. Every
 * request goes through computePage. Refresh and first load clear isLoadingMore and restart at page
 * 1. Scrolling to the end sets it and moves one page on. The presenter answers with bindData on
 * success or onLoadError on failure, and these two methods set the list contents, the refresh
 * spinner and the load-more footer.
 */
package com.dalvano.nest_tree.module_template.fg

import android.util.TypedValue

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.chart.TemplateData
import com.dalvano.nest_tree.common_entiy.chart.TemplateEntity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_template.R
import com.dalvano.nest_tree.module_template.TemplateImpl
import com.dalvano.nest_tree.module_template.ad.TemplateAdapter
import com.dalvano.nest_tree.module_template.databinding.FragmentTemplateBinding
import com.dalvano.nest_tree.module_template.p.TemplatePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener

@Route(path = "/template/TemplateFragment")
class TemplateFragment :
    AppTitleFragment<FragmentTemplateBinding, TemplatePresenter>(),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TemplateImpl {
    /**
     * Last page requested. It is advanced before the reply arrives, so onLoadError must roll it
     * back when a load-more fails.
     */
    private var currentPage: Int = 0
    private var pageSize = 0
    private val templateAdapter: TemplateAdapter by lazy {
        TemplateAdapter()
    }

    /**
     * Set before each request so that computePage and onLoadError know whether the pending request
     * fetches the next page or restarts from page 1.
     */
    private var isLoadingMore = false
    /**
     * Stays false until a first page with at least one item is shown. Until then page-1 replies go
     * through setList, and afterwards through setNewInstance.
     */
    private var firstPageLoaded = false

    override fun initView() {
        //设置网格样式
        binding!!.commonRecy.layoutManager =
            GridLayoutManager(context, ResLoaderUtils.getInteger(R.integer.number_3))
        templateAdapter.animationEnable = false
        templateAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding!!.commonRecy.adapter = templateAdapter
        templateAdapter.loadMoreModule.isAutoLoadMore = true
        templateAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding!!.swipeLayout.setOnRefreshListener(this)
        templateAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Both spacings use the same dip value, converted to pixels for the current screen
        // density.
        binding!!.commonRecy.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(context)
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
     * Accepts Any because the shared view interface also receives other payloads. Only
     * TemplateEntity replies are handled here, and anything else is ignored.
     */
    override fun bindData(templateEntity: Any) {
        if (templateEntity is TemplateEntity) {
            binding!!.swipeLayout.setRefreshing(false)
            //可以上拉加载
            templateAdapter.loadMoreModule.isEnableLoadMore = true
            if (templateEntity.current_page == 1) {
                if (!firstPageLoaded) {
                    showComplete()
                    if (templateEntity.total == 0) {
                        showEmpty()
                    } else {
                        firstPageLoaded = true
                        //第一次进入加载数据，后续只刷新获取最新数据
                        templateAdapter.setList(templateEntity.data)
                    }
                } else {
                    //注意当第一页的时候有可能一条数据都没有了，要清除全部数据即可
                    if (templateEntity.total == 0) {
                        showEmpty()
                    } else {
                        templateAdapter.setNewInstance(templateEntity.data as MutableList<TemplateData>)
                    }
                }
            } else {
                // Later pages are appended. A null data list adds nothing, but the footer is still
                // updated below.
                templateEntity.data?.let { templateAdapter.addData(it) }
            }
            //当一页都无法显示完的时候，应该隐藏“没有更多数据”
            if (templateEntity.total < 10) {
                templateAdapter.loadMoreModule.loadMoreEnd()
                // If to equals total, no further page exists, so the end state is set again with
                // true. For example, total 7 and to 7 calls loadMoreEnd() and then
                // loadMoreEnd(true).
                if (templateEntity.total == templateEntity.to) templateAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                templateAdapter.loadMoreModule.loadMoreComplete()
                // With 10 or more items the footer returns to idle so more can be requested. For
                // example, total 35 and to 20 stays open, while total 35 and to 35 is then ended
                // with true.
                if (templateEntity.total == templateEntity.to) templateAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun onLoadError(msg: String?) {
        binding!!.swipeLayout.setRefreshing(false)
        // Only a failed next-page load is undone, because computePage already incremented
        // currentPage. For example, page 2 is shown, the request for 3 fails, and the page goes
        // back to 2 so the next scroll asks for 3 again. A failed refresh only stops the spinner.
        if (isLoadingMore) {
            currentPage--
            templateAdapter.loadMoreModule.isEnableLoadMore = true
            templateAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Must run after isLoadingMore is set for the current request. Returns 1 for a restart,
     * otherwise the previous page plus one.
     */
    fun computePage(): Int {
        if (isLoadingMore) {
            currentPage++
        } else {
            currentPage = 1
        }
        return currentPage
    }

    override fun onRefresh() {
        isLoadingMore = false
        showLoading()
        presenter.fetchTemplates(computePage())
    }

    override fun loadFirstPage() {
        //开始加载
        isLoadingMore = false
        presenter.fetchTemplates(computePage())
    }

    override fun onLoadMore() {
        // Switched off while the request is in flight so scrolling cannot start a second one.
        // bindData or onLoadError switches it back on.
        templateAdapter.loadMoreModule.isEnableLoadMore = false
        isLoadingMore = true
        presenter.fetchTemplates(computePage())
    }

    override fun isImmersionEnabled() = !super.isImmersionEnabled()

    override fun createPresenter(): TemplatePresenter = TemplatePresenter()

}
