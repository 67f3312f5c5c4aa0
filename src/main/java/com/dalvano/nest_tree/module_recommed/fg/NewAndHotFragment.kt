/*
 * Shows one tab of a paged image grid with pull-to-refresh and load-more. The factory stores the
 * tab index in the arguments, and initView reads it to build the adapter. Every request goes
 * through the presenter with a page number from nextPage. Responses reach showData, which replaces
 * the list on page 1 or appends later pages, then decides whether load-more may continue. The
 * refreshing flag and page counter are shared by onRefresh, onLoadMore and onLoadFailed.
 */
package com.dalvano.nest_tree.module_recommed.fg

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.chart.HomeEntity
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.ad.CommonAdapter
import com.dalvano.nest_tree.module_recommed.databinding.FragmentNewAndHotBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import java.lang.reflect.Field

class NewAndHotFragment : AppTitleFragment<FragmentNewAndHotBinding, HomePresenter>(),HomeImpl, SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener {
    /**
     * When true, nextPage restarts at page 1; onRefresh sets it and the other request paths clear
     * it.
     */
    private var refreshing = false
    private var page = 0
    /**
     * Set by the first page-1 response; while false, a page-1 response also calls showComplete.
     */
    private var hasData = false
    private var tabType = 0
    private var adapterMap: MutableMap<Int, CommonAdapter> = LinkedHashMap()
    private var adapter: CommonAdapter? = null

    companion object{
        fun newInstance(index: Int): NewAndHotFragment {
            val args = Bundle().apply {
                putInt("tab_type",index)
            }
            val fragment = NewAndHotFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Overwrites RecyclerView's private mMaxFlingVelocity through reflection; if that fails,
         * the error is only printed and the velocity is unchanged.
         */
        fun setMaxFlingVelocity(
            recyclerView: RecyclerView,
            adapter: BaseQuickAdapter<*, *>?,
            maxFlingVelocity: Int
        ) {
            try {
                val field: Field = recyclerView.javaClass.getDeclaredField("mMaxFlingVelocity")
                field.isAccessible = true
                field.set(recyclerView, maxFlingVelocity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false means this listener never consumes a fling, so RecyclerView runs its
            // default fling.
            recyclerView.onFlingListener =
                object : RecyclerView.OnFlingListener() {
                    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                        return false
                    }
                }
        }
    }

    override fun initView() {
        tabType =getInt("tab_type")
        adapter = CommonAdapter(tabType)
        binding!!.commonRecy.layoutManager = GridLayoutManager(getAttachContext(), ResLoaderUtils.getInteger(R.integer.number_3))
        adapter!!.animationEnable = false
        adapter!!.loadMoreModule.let {
            it.loadMoreView = CustomLoadMoreView()
        }
        binding!!.commonRecy.adapter =adapter
        adapter!!.loadMoreModule.let {
            it.isAutoLoadMore = true
            // Load-more is not triggered while the loaded items do not fill the screen.
            it.isEnableLoadMoreIfNotFullPage = false
        }
        binding!!.swipeLayout.setOnRefreshListener(this)
        adapter!!.loadMoreModule.setOnLoadMoreListener(this)
        // Both gaps are an integer resource read as dp and converted to pixels, e.g. a value of 10
        // at density 3.0 gives 30 px.
        binding!!.commonRecy.addItemDecoration(RecyclerViewGridItemDecoration.Builder(getAttachContext())
            .horizontalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), resources.displayMetrics).toInt())
            .verticalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_10).toFloat(), resources.displayMetrics).toInt())
            .color(ResLoaderUtils.getInteger(R.color.transparent))
            .borderVisible(true).create())
        binding!!.commonRecy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Child 0 is the first laid-out row; refresh is enabled only while its top is not
                // scrolled above the list edge, so pulling down mid-list scrolls instead.
                if (recyclerView.getChildCount() > 0) {
                    // 获取第一个可见view的位置
                    val firstVisiblePosition: Int = 0
                    // 获取第一个可见view的Top位置
                    val topView = recyclerView.getChildAt(firstVisiblePosition)
                    val top = topView?.top ?: 0
                    binding!!.swipeLayout.isEnabled = top >= 0
                }
            }
        })
        adapterMap[tabType] = adapter!!
        binding!!.commonRecy.itemAnimator = null
        val inflate: View =
            layoutInflater.inflate(R.layout.view_bottom_height_layout, binding!!.commonRecy, false)
        // Inflated without attaching, then added as a footer after the items.
        adapter!!.addFooterView(inflate)


    }

    var flingVelocity = 0

    /**
     * 显示数据列表
     */
    override fun showData(homeEntity: Any) {
        // Responses of any other type are ignored.
        when (homeEntity) {
            is HomeEntity -> {
                binding!!.swipeLayout.isRefreshing = false
                adapter!!.loadMoreModule.isEnableLoadMore = true
                // A page-1 total of 0 shows the empty state without replacing the adapter's items.
                if (homeEntity.current_page == 1) {
                    if (!hasData) {
                        showComplete()
                        hasData=homeEntity.total!=0
                        if(hasData){
                            adapter!!.setNewInstance(homeEntity.data as MutableList)
                        }else showEmpty()
                    } else {
                        if(homeEntity.total==0){
                            showEmpty()
                        }else{
                            adapter!!.setNewInstance(homeEntity.data as MutableList)
                        }
                    }
                }else{
                    adapter!!.addData(homeEntity.data)
                }
                // Example: total 8 with to 8 ends load-more and, through loadMoreEnd(true), hides
                // its footer; total 25 with to 20 completes this load so scrolling requests more,
                // and to 25 ends it.
                if (homeEntity.total < 10) {
                    adapter!!.loadMoreModule.let {
                        it.loadMoreEnd()
                        if (homeEntity.total == homeEntity.to) {
                            it.loadMoreEnd(true)
                        }
                    }
                } else {
                    adapter!!.loadMoreModule.let {
                        it.loadMoreComplete()
                        if (homeEntity.total == homeEntity.to) {
                            it.loadMoreEnd(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests again through nextPage with refreshing cleared, so the page requested is one past
     * the current counter.
     */
    override fun onLoadFailed() {
        refreshing = false
        presenter.loadHomeList(nextPage(), tabType)
    }

    /**
     * Returns the opposite of the base class's answer.
     */
    override fun isLazyLoadDisabled(): Boolean {
        return  !super.isLazyLoadDisabled()
    }



    override fun onLoadMore() {
        // Stays disabled until showData re-enables it, so no second request starts while one is
        // pending.
        adapter!!.loadMoreModule.isEnableLoadMore = false
        refreshing = false
        presenter.loadHomeList(nextPage(), tabType)
    }
    override fun onEventBus(msg: Any?) {
        super.onEventBus(msg)
    }

    override fun createPresenter(): HomePresenter {
       return HomePresenter()
    }

    /**
     * The swipe spinner is cleared later by showData.
     */
    override fun onRefresh() {
        refreshing = true
        showLoading()
        presenter.loadHomeList(nextPage(),tabType)
    }

    /**
     * Example: from page 0, a load-more yields 1; after a refresh resets to 1, the next load-more
     * clears refreshing and yields 2.
     */
    fun nextPage(): Int {
        page = if (refreshing) 1 else page + 1
        return page
    }


}
