/*
 * Shows a paged, three-column-style grid of source pictures for one map pack, read from the intent
 * extras "type" and "map_pack_id". The extra "type" sets the mode: 0 is the plain list, 1 is the
 * labelled library and 2 is keyword search, and every load goes through the presenter with a page
 * number from nextPage. Results come back through showResult, which either replaces or appends
 * adapter data and tells the load-more footer whether more pages exist. Swipe refresh, load-more
 * and search all share the page, isRefresh and keyword state. A tapped picture is either added to
 * the pack by id or downloaded and sent to the pack editor, depending on the mode.
 */
package com.dalvano.nest_tree.module_mine.act

import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import bar.title.listener.TitleBarListenerDefaults

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.impl.CommonItemClickListener
import com.dalvano.nest_tree.common_entiy.chart.SourceEntity
import com.dalvano.nest_tree.common_entiy.chart.SourceListEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.SourcePictureAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActSourcePictureBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.dalvano.nest_tree.widget_ui.SearchEditText
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils

/**
 * description ：素材
 */
class SourcePictureAct : AppActivity<ActSourcePictureBinding, MinePresenter>(), IMineView,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, CommonItemClickListener,
    SearchEditText.OnSearchClickListener {
    /**
     * When true, nextPage restarts at 1. Only onRefresh and searchKeyword set it, and only
     * onLoadMore clears it.
     */
    private var isRefresh: Boolean = false
    /**
     * Last page number requested. It starts at 0, so the first plain request asks for page 1.
     */
    private var page = 0
    /**
     * Set once the first non-empty page 1 has been shown, so later page-1 results replace the list
     * instead of calling showComplete again.
     */
    private var firstPageLoaded = false
    private var mapPackId = 0
    /**
     * 0 plain list, 1 labelled library, 2 keyword search. searchKeyword switches it to 2.
     */
    private var sourceType = 0
    /**
     * Background pool used to download a picture before it is sent to the pack editor. Glide's
     * blocking get must not run on the main thread.
     */
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    override fun getLayoutId(): Int {
        return R.layout.act_source_picture
    }

    /**
     * Last non-empty search text, reused by refresh and load-more while in mode 2.
     */
    private var keyword: String = ""
    private val sourcePictureAdapter: SourcePictureAdapter by lazy {
        SourcePictureAdapter()
    }

    /**
     * The initial load only tells mode 0 apart from the others, so any non-zero type starts with
     * the labelled list.
     */
    override fun initData() {
        mapPackId = getIntValue("map_pack_id")
        showLoading()
        if (sourceType == 0) {
            presenter.loadSourceList(nextPage())
        } else {
            presenter.loadSourceListByLabel(nextPage())
        }
    }

    /**
     * With isRefresh set it returns 1; otherwise it returns page + 1. For example, after pages 1
     * and 2 have loaded, a load-more asks for 3 and a refresh asks for 1 again.
     */
    fun nextPage(): Int {
        page = if (isRefresh) {
            1
        } else {
            page + 1
        }
        return page
    }

    override fun getMenuId(): Int {
        return 0
    }

    /**
     * Load-more is switched off so that a footer request cannot race the page-1 reload; showResult
     * turns it back on.
     */
    override fun onRefresh() {
        sourcePictureAdapter.loadMoreModule.isEnableLoadMore = false
        isRefresh = true
        if (sourceType == 0) {
            presenter.loadSourceList(nextPage())
        } else if (sourceType == 1) {
            presenter.loadSourceListByLabel(nextPage())
        } else {
            presenter.searchSources(nextPage(), keyword)
        }
    }

    /**
     * Any result that is not a SourceListEntity closes the screen.
     */
    override fun showResult(data: Any) {
        if (data is SourceListEntity) {
            binding.swipeLayout.isRefreshing = false
            val adapter = sourcePictureAdapter
            adapter.loadMoreModule.isEnableLoadMore = true
            // Page 1 means a first load, a refresh or a new search, so the list is replaced rather
            // than appended.
            if (data.current_page == 1) {
                if (firstPageLoaded) {
                    if (data.total == 0) {
                        showEmpty()
                    } else {
                        sourcePictureAdapter.setNewInstance(data.data as MutableList<SourceEntity>?)
                    }
                } else {
                    showComplete()
                    if (data.total == 0) {
                        showEmpty()
                    } else {
                        firstPageLoaded = true
                        sourcePictureAdapter.setList(data.data)
                    }

                }
            } else {
                if (data.data != null) {
                    sourcePictureAdapter.addData(data.data!!)
                }
            }
            // The footer state depends on total and to. With total 45 and to 40 the footer stays
            // ready, and when the next page arrives with to 45 the footer is hidden. With total 12
            // the end is shown at once, and it is hidden as well when to is also 12.
            if (data.total < 20) {
                sourcePictureAdapter.loadMoreModule.loadMoreEnd()
                if (data.total == data.to) {
                    sourcePictureAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                sourcePictureAdapter.loadMoreModule.loadMoreComplete()
                if (data.total == data.to) {
                    sourcePictureAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        } else {
            finish()
        }
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun initView() {
        // Mode comes from the intent and drives the title, the search bar, the tag row and the
        // adapter index.
        sourceType = getInt("type", 0)
        titleBar.setLineVisible(false)
        // Only the library mode keeps the back icon; the other modes remove it.
        if (sourceType != 1) {
            titleBar.setLeftIcon(null)
        }
        titleBar.setTitle(if (sourceType != 1) "添加表情到图包" else "素材库")
        titleBar.setTitleStyle(1)
        binding.searchEt.visibility = if (sourceType != 1) View.VISIBLE else View.GONE
        binding.tvTag.visibility = if (sourceType != 1) View.VISIBLE else View.GONE
        sourcePictureAdapter.setIndex(sourceType)
        binding.rvSource.layoutManager =
            GridLayoutManager(context, ResLoaderUtils.getInteger(R.integer.number_3))
        sourcePictureAdapter.animationEnable = false
        sourcePictureAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding.rvSource.adapter = sourcePictureAdapter
        // Auto load-more fires as the grid nears its end, but not while the first page still fits
        // on screen.
        sourcePictureAdapter.loadMoreModule.isAutoLoadMore = true
        sourcePictureAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.swipeLayout.setOnRefreshListener(this)
        sourcePictureAdapter.loadMoreModule.setOnLoadMoreListener(this)
        sourcePictureAdapter.setItemClickListener(this)
        // Both gaps are the number_20 integer read as dp and converted to pixels for this display.
        binding.rvSource.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(context)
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
                .borderVisible(true).create()
        )
        binding.searchEt.setOnSearchClickListener(this)
    }

    /**
     * Clearing isRefresh makes nextPage step forward from the last page requested in the current
     * mode.
     */
    override fun onLoadMore() {
        isRefresh = false
        if (sourceType == 0) {
            presenter.loadSourceList(nextPage())
        } else if (sourceType == 1) {
            presenter.loadSourceListByLabel(nextPage())
        } else {
            presenter.searchSources(nextPage(), keyword)
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        // Inverts the base setting.
        return !super.isSwipeBackEnabled()
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        TitleBarListenerDefaults.onLeftClick(this, titleBar)
        finish()
    }

    /**
     * Null or empty text is ignored. Otherwise the screen switches to search mode and reloads from
     * page 1 with the new keyword.
     */
    override fun searchKeyword(keyword: String?) {
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword!!
            this.sourceType = 2
            isRefresh = true
            binding.tvTag.visibility = View.GONE
            presenter.searchSources(nextPage(), this.keyword)
        }
    }

    override fun onSearchClick(
        view: View?
    ) {
    }

    /**
     * Without an access token the user is sent to the login screen and nothing else happens.
     */
    override fun onItemClick(item: Any) {
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
            ToastUtils.show("亲，您还没有登录")
            NAV.navigate(ActivityManager.getTopActivity(), "/login/LoginAct", 0, 0)
            return
        }
        if (item is SourceEntity) {
            // Modes 0 and 2 add the picture to the pack by its id. Library mode instead downloads
            // the image file and passes it to editMapPackInfo.
            if (sourceType != 1) {
                presenter.addSourceImage(item.id, mapPackId)
            } else {
                // The download blocks on submit().get(), so it runs on the pool. A failed download
                // ends the task silently, and editMapPackInfo is then not called.
                threadPool.execute {
                    val file = try {
                        GlideApp.with(this@SourcePictureAct)
                            .downloadOnly().load((item as SourceEntity).image).submit().get()
                    } catch (e: Exception) {
                        return@execute
                    }
                    presenter.editMapPackInfo(
                        file,
                        "",
                        -1,
                        mapPackId
                    )
                }
            }
        }
    }
}
