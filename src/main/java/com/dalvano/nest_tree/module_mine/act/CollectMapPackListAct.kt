/*
 * Shows the user's collections in a paged grid that reloads from page 1 on every resume, on
 * pull-to-refresh and through onLoadFailed, and loads further pages when the list scrolls to its
 * end. Each request goes through the presenter's loadMineCollectList with a page number from
 * nextPage, and the reply comes back through showResult. The refreshing flag decides whether
 * nextPage restarts at 1 or moves on by one page. showResult then replaces or appends the adapter
 * data and sets the load-more state. firstPageLoaded and hasCollections keep what earlier replies
 * showed, for later replies and for the title bar's right button.
 */
package com.dalvano.nest_tree.module_mine.act

import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.chart.MineCollectListEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.CollectListAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActCollectMapPackListBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils

class CollectMapPackListAct : AppActivity<ActCollectMapPackListBinding, MinePresenter>(), IMineView,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Set before each request so nextPage knows whether to restart at page 1 (refresh, resume,
     * onLoadFailed) or take the next page (load more).
     */
    private var refreshing: Boolean = false
    private var page = 0
    private val collectListAdapter: CollectListAdapter by lazy {
        CollectListAdapter()
    }
    /**
     * Stays false until a first-page reply with a nonzero total arrives, so showComplete and the
     * first setList run only on that path.
     */
    private var firstPageLoaded = false
    /**
     * Updated on every collection reply; it gates the manager screen in onRightClick.
     */
    private var hasCollections = false


    override fun getLayoutId(): Int {
        return R.layout.act_collect_map_pack_list
    }

    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    /**
     * The manager screen opens only if the latest reply had a nonzero total; otherwise a toast is
     * shown.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        if (hasCollections) {
            //跳转编辑收藏列表
            openActivity(CollectMapPackManagerAct::class.java)
        } else {
            ToastUtils.show("暂无收藏")
        }
    }

    override fun onStartLoad() {
        // Calls IMineView's default onStartLoad instead of the base activity's version.
        super<IMineView>.onStartLoad()
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun getTitleBarId(): Int {
        return 0
    }

    override fun initView() {

        titleBar.apply {

            setTitle("我的收藏")
            setRightTitle("管理")
            setRightTitleColor(ContextCompat.getColor(context, R.color.chart_color_18))
            setLineVisible(false)
        }
        // The column count comes from the number_3 integer resource.
        binding!!.commonRecy.layoutManager = (GridLayoutManager(getContext(), ResLoaderUtils.getInteger(R.integer.number_3)))
        collectListAdapter.animationEnable = false
        collectListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding!!.commonRecy.adapter = collectListAdapter
        collectListAdapter.loadMoreModule.isAutoLoadMore = true
        collectListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding!!.swipeLayout.setOnRefreshListener(this)
        collectListAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Both gaps use the number_10 integer resource read as dp and turned into pixels with the
        // screen density. The border is drawn as well.
        binding!!.commonRecy.addItemDecoration(RecyclerViewGridItemDecoration.Builder(getContext()).horizontalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), this.resources.displayMetrics).toInt()).verticalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), this.resources.displayMetrics).toInt()).color(ResLoaderUtils.getInteger(R.color.transparent)).borderVisible(true).create())

        binding!!.commonRecy.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With no children there is no top to check, so the swipe layout's enabled
                    // state is left as it was.
                    if (recyclerView.childCount > 0) {
                        val topRowVerticalPosition = recyclerView.getChildAt(0)?.top ?: 0
                        // 仅当可见的第一个项目不存在或位于项目的顶部时，才启用刷新
                        binding!!.swipeLayout.isEnabled = topRowVerticalPosition >= 0
                    }
                }
            }
        )


    }

    /**
     * Example: onResume sets refreshing, so page becomes 1. Two calls to onLoadMore then make it 2
     * and 3. A pull-to-refresh goes back to 1.
     */
    fun nextPage(): Int {
        page = if (refreshing) 1 else page + 1
        return page
    }
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Reads the position sent back by the returning screen, 1 if the extra is absent, and
        // scrolls the grid to it.
        val mCurrentPosition = data!!.getIntExtra("preview_position", 1)
        binding!!.commonRecy.smoothScrollToPosition(mCurrentPosition)
        val selectedView = collectListAdapter.getViewByPosition(mCurrentPosition, R.id.ivRecommendImage)
        // If that item's image view is not bound at the moment, no callback is set and the default
        // mapping is used.
        if (selectedView != null) { //添加共享元素回调事件
            ActivityCompat.setExitSharedElementCallback(this, object : SharedElementCallback() {
                override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                    // Drops the default mapping so that only the returning item's image takes part
                    // in the transition.
                    names!!.clear()
                    sharedElements!!.clear()
                    val name = ViewCompat.getTransitionName(selectedView)!!

                    names.add(name)
                    sharedElements[name] = selectedView
                    //记得重新赋值
                    setExitSharedElementCallback(object : SharedElementCallback() {})
                }
            })
        }
    }

    /**
     * Replies of any other type are ignored.
     */
    override fun showResult(result: Any) {

        if (result is  MineCollectListEntity) {
            binding!!.swipeLayout.isRefreshing = false
            collectListAdapter.loadMoreModule.isEnableLoadMore = true
            hasCollections = result.total != 0
            // A first-page reply arrives after a refresh or resume, so it replaces the list; any
            // other page is appended.
            if (result.current_page == 1) {
                if (!firstPageLoaded) {
                    showComplete()
                    if (result.total == 0){
                        showEmpty()
                    }else{
                        firstPageLoaded = true
                        collectListAdapter.setList(result.data)
                    }
                } else {
                    // After the first load, a refresh replaces the whole adapter list with the new
                    // data.
                    if (result.total == 0) showEmpty() else collectListAdapter.setNewInstance(result.data as MutableList)
                }
            } else {
                collectListAdapter.addData(result.data)
            }
            // In both branches, when total equals to, loadMoreEnd(true) is called after the first
            // call, so the end view is hidden. Example: total 25 and to 25 calls loadMoreComplete
            // and then loadMoreEnd(true). Total 7 and to 7 calls loadMoreEnd twice.
            if (result.total < 10) {//小于一页数据
                collectListAdapter.loadMoreModule.loadMoreEnd()
                if (result.total == result.to)
                    collectListAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                collectListAdapter.loadMoreModule.loadMoreComplete()
                if (result.total == result.to)
                    collectListAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun onRefresh() {
        this.refreshing = true
        presenter.loadMineCollectList(nextPage())
    }
    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*> && event.code == 10000) {
            NAV.navigate("/chart/main/MainActivity")
            EventBusUtils.post(EventMessage<Any>(2003))
            ActivityManager.finishAll()
        }
    }

    /**
     * Turns load-more off until the reply comes back, so a scroll to the end can't ask for page 2
     * while page 1 is loading.
     */
    override fun onResume() {
        super.onResume()
        refreshing = true
        collectListAdapter.loadMoreModule.isEnableLoadMore = false
        nextPage()
        presenter.loadMineCollectList(page)
    }
    /**
     * Clears refreshing so nextPage moves on from the current page instead of restarting at 1.
     */
    override fun onLoadMore() {
        refreshing = false
        showLoading()
        presenter.loadMineCollectList(nextPage())
    }

    /**
     * Reloads from page 1 with load-more turned off, in the same way as onResume.
     */
    fun onLoadFailed() {
        collectListAdapter.loadMoreModule.isEnableLoadMore = false
        refreshing = true
        presenter.loadMineCollectList(nextPage())
    }

}
