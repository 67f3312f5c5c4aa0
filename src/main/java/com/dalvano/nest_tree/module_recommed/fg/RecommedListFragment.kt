package com.dalvano.nest_tree.module_recommed.fg

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.chart.PreviewPictureGroupPositionEntity
import com.dalvano.nest_tree.common_entiy.chart.RecommedEntity
import com.dalvano.nest_tree.common_entiy.chart.RecommedItemEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.ad.RecommedAdapter
import com.dalvano.nest_tree.module_recommed.ad.RecommendChildAdapter
import com.dalvano.nest_tree.module_recommed.databinding.FgRecommedListBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.xuexiang.xaop.annotation.DebugLog

@Route(path = "/recommed/RecommendListFragment")
class  RecommedListFragment: AppTitleFragment<FgRecommedListBinding, HomePresenter>(), HomeImpl,
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {
    private var page = 0
    private val recommedAdapter: RecommedAdapter by lazy {
        RecommedAdapter()
    }
    private var loadingMore = false
    private var firstPageLoaded = false
    companion object {
        @DebugLog
        fun newInstance(id: String?):RecommedListFragment{
            val bundle = Bundle()
            val fragment = RecommedListFragment()
            bundle.putString("lable_id",id)
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun initView() {
        binding!!.commonRecy.layoutManager = LinearLayoutManager(requireActivity())
        recommedAdapter.setUseEmpty(false)
        recommedAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding!!.commonRecy.adapter = recommedAdapter
        recommedAdapter.loadMoreModule.isEnableLoadMoreEndClick = true
        recommedAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding!!.swipeLayout.setOnRefreshListener(this)
        recommedAdapter.loadMoreModule.setOnLoadMoreListener(this)
        binding!!.commonRecy.setHasFixedSize(true)
        binding!!.commonRecy.setNestedScrollingEnabled(false)
        binding!!.commonRecy.setItemViewCacheSize(600)
        val viewPool:RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
        binding!!.commonRecy.setRecycledViewPool(viewPool)
        binding!!.commonRecy.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.childCount>0){
                    val child: View? = recyclerView.getChildAt(0)
                    val y:Int= child?.top ?: 0
                    binding!!.swipeLayout.isEnabled = y>=0
                }
            }
        })
        binding!!.commonRecy.itemAnimator = null //去掉动画
        val bottomView = layoutInflater.inflate(
            R.layout.view_bottom_height_layout,
            binding!!.commonRecy,
            false
        )
        recommedAdapter.addFooterView(bottomView)
    }

    override fun showData(data: Any) {
  if (data is RecommedEntity){
      binding!!.swipeLayout.setRefreshing(false)
      recommedAdapter.loadMoreModule.setEnableLoadMore(true)
      if (data.current_page==1){
          if (!firstPageLoaded){
              hideLoading()
              if (data.total === 0) {
                  showEmpty()
              } else {
                  firstPageLoaded = true
                  recommedAdapter.setNewInstance(data.data)
              }
          }else{
              if (data.total === 0) {
                  showEmpty()
              } else {
                  recommedAdapter.setNewInstance(data.data as MutableList<RecommedItemEntity>)
              }
          }
      }else{
          val anime = data.data
          if (anime != null) {
              recommedAdapter.addData(anime)
          }
      }
      if (data.total < 10) {
          recommedAdapter.loadMoreModule.loadMoreEnd()
          if (data.total === data.to) {
              recommedAdapter.loadMoreModule.loadMoreEnd(true)
          }
      } else {
          recommedAdapter.loadMoreModule.loadMoreComplete()
          if (data.total === data.to) {
              recommedAdapter.loadMoreModule.loadMoreEnd(true)
          }
      }
  }
    }

    override fun loadFirstPage() {
        loadingMore = false
        presenter.loadRecommend(nextPage())
    }

    override fun isLazyLoadDisabled(): Boolean {
        return !super.isLazyLoadDisabled()
    }

    override fun loadNextPage() {
        // 添加这行代码以关闭上拉时的默认加载效果
        recommedAdapter.loadMoreModule.setEnableLoadMore(false)
        recommedAdapter.setShowLoading(true)
        loadingMore = true
        presenter.loadRecommend(nextPage())
    }

    override fun onEventBus(eventMessage: Any?) {
        super.onEventBus(eventMessage)
        if (eventMessage is EventMessage<*>) {
            if (eventMessage.code == 4000) {
                val entity: PreviewPictureGroupPositionEntity =
                    eventMessage.data as PreviewPictureGroupPositionEntity
                val recommedAdapter: RecommendChildAdapter? = this.recommedAdapter.childAdapters[entity.groupIndex]
                val view: View? = recommedAdapter?.getViewByPosition(entity.childIndex, R.id.ivImage)
                    if (view != null) {
                        ActivityCompat.setEnterSharedElementCallback(this.requireActivity(), object : SharedElementCallback() {
                            override fun onMapSharedElements(
                                names: MutableList<String>?,
                                sharedElements: MutableMap<String, View>?
                            ) {
                                names!!.clear()
                                sharedElements!!.clear()
                                names.add(ViewCompat.getTransitionName(view)!!)
                                sharedElements.put(ViewCompat.getTransitionName(view)!!, view)
                                this@RecommedListFragment.setExitSharedElementCallback(object : SharedElementCallback() {
                                })
                            }
                        })
                    }

            }
        }
    }

    override fun createPresenter(): HomePresenter {
return HomePresenter()
    }
    fun nextPage(): Int {
        if (loadingMore) {
            ++page
        } else {
            page = 1
        }
        return page
    }
    override fun reloadData() {
        resetState()
        loadFirstPage()
    }


}
