/*
 * Runs a keyword search and shows the paged results in a grid. A search starts from the editor
 * action or from an event-bus message, and each sets isRefresh so that nextPageNum restarts at
 * page 1. Pull-to-refresh does the same, while load-more moves on to the next page. The presenter
 * returns each page through showData, which fills or appends to the adapter and sets the load-more
 * footer state. A one-shot global layout listener records when the soft keyboard first opens and
 * how tall the visible area is.
 */
package com.dalvano.nest_tree.module_recommed.act

import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.popup.SearchHistoryPopup
import com.dalvano.nest_tree.common_entiy.chart.SearchEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.ad.SearchAdapter
import com.dalvano.nest_tree.module_recommed.databinding.ActSearchBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.dalvano.nest_tree.widget_ui.SearchEditText
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils

/**
 * @File: SearchAct
 * @Description: 搜索详情
 */
@RequiresApi(Build.VERSION_CODES.M)
class SearchAct :AppActivity<ActSearchBinding, HomePresenter>(),HomeImpl,
    SearchEditText.OnSearchClickListener, ViewTreeObserver.OnGlobalLayoutListener,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener{
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun showData(homeEntity: Any) {
        // Only SearchEntity results are handled. Each reply stops the refresh spinner and turns
        // load-more back on, since onRefresh turned it off while its page-1 request was pending.
        if (homeEntity !is MutableList<*> && homeEntity is SearchEntity){
            binding.swipeLayout.isRefreshing=false
            searchAdapter.loadMoreModule.isEnableLoadMore=true
            if (homeEntity.current_page==1){
                // Before any results have been shown, a first page with total 0 changes nothing.
                // Once hasData is set, a later first page replaces the list, or clears it when
                // total is 0.
                if (!hasData){
                    if (homeEntity.total!=0){
                        hasData=true
                        searchAdapter.setList(homeEntity.data)
                    }
                }else{
                    if (homeEntity.total!=0){
                        searchAdapter.setNewInstance(homeEntity.data as MutableList)
                    }else{
                        searchAdapter.setNewInstance(null)
                    }
                }
            }else{
                // Pages after the first are appended to the items already shown.
                searchAdapter.addData(homeEntity.data)
            }
            // Both branches end with the same check: when total equals the reply's to field,
            // loadMoreEnd(true) is called. For example, a reply with total 45 and to 45 ends
            // paging. A reply with total 45 and to 40 leaves load-more complete, so the next
            // scroll requests another page.
            if (homeEntity.total<20){
                searchAdapter.loadMoreModule.loadMoreEnd()
                //已加载到最后一条数据
                if (homeEntity.total==homeEntity.to) searchAdapter.loadMoreModule.loadMoreEnd(true)
            }else{
                searchAdapter.loadMoreModule.loadMoreComplete()
                //已加载到最后一条数据
                if (homeEntity.total==homeEntity.to) searchAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }
    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    private val searchAdapter: SearchAdapter by lazy{SearchAdapter()}
    private var isRefresh=false
    private var nextPageNum=0
    //刷新时回到第一页，否则页码加一
    fun nextPageNum():Int{
        // This has a side effect, so it must be called exactly once per request. A refresh returns
        // 1, and two load-mores after it return 2 and then 3.
        nextPageNum=if (!isRefresh) nextPageNum+1 else 1
        return nextPageNum
    }

    override fun onLoadMore() {
        isRefresh=false
        presenter.search(nextPageNum(),keyword)
    }

    override fun onRefresh() {
        // Turned back on in showData when the reply arrives.
        searchAdapter.loadMoreModule.isEnableLoadMore = false
        isRefresh=true
        presenter.search(nextPageNum(),keyword)
    }

    private var keyword=""
    private var hasData = false
    private var keyboardVisible = false
    private var keyboardHeight = 0
    private val searchHistoryPopup: SearchHistoryPopup by lazy {
        SearchHistoryPopup(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.act_search
    }

    override fun initData() {

    }

    override fun initView() {
        val toolbarParams=binding.toolbar.layoutParams
        // The toolbar is made 44dp plus the status bar height. The same status bar height is added
        // as top padding, so the toolbar's content sits below the status bar.
        toolbarParams.height=ConvertUtils.dp2px(44f)+ImmersionBar.getStatusBarHeight(this)
        binding.toolbar.layoutParams=toolbarParams
        binding.toolbar.setPadding(0,ImmersionBar.getStatusBarHeight(this),0,0)
        binding.searchEt.setOnSearchClickListener(this)
        // Registered here and removed in onGlobalLayout once the keyboard is first detected.
        binding.rlSearchContainer.viewTreeObserver.addOnGlobalLayoutListener(this)
        binding.commonRecy.layoutManager=GridLayoutManager(getActivity(), ResLoaderUtils.getInteger(R.integer.number_3))
        searchAdapter.animationEnable = false
        searchAdapter.loadMoreModule.loadMoreView=CustomLoadMoreView()
        binding.commonRecy.adapter=searchAdapter
        searchAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more is not triggered when the first page does not fill the screen.
        searchAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.swipeLayout.setOnRefreshListener(this)
        searchAdapter.loadMoreModule.setOnLoadMoreListener(this@SearchAct)
        binding.commonRecy.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(getActivity()).horizontalSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ResLoaderUtils.getInteger(R.integer.number_20).toFloat(), resources.displayMetrics
                ).toInt()
            )
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(R.integer.number_20).toFloat(), resources.displayMetrics
                    ).toInt()
                )
                .color(ResLoaderUtils.getInteger(R.color.transparent))
                .borderVisible(true)
                .create()
        )
        setClickListeners(binding.tvCancel)
        binding.searchEt.isFocusable=true
        binding.searchEt.requestFocus()
        binding.searchEt.requestFocusFromTouch()
        showKeyboard(binding.searchEt)
        KeyboardUtils.showSoftInput();
        binding.searchEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (searchHistoryPopup.isShowing) {

            }
            keyword=v?.text.toString().trim()
            // A blank entry after trimming shows a toast instead of searching. Otherwise isRefresh
            // makes this request page 1.
            if (!TextUtils.isEmpty(keyword)){
                isRefresh=true
                presenter.search(nextPageNum(),keyword)
            }else{
                ToastUtils.show("请输入搜索内容")
            }
            // Returning false leaves the editor action unconsumed.
            false
        })
    }

    override fun onSearchClick(v: View?) {

    }

    override fun onSearchTextChanged(s: String?) {
        // Clearing the field also clears the stored keyword and empties the result list.
        if (TextUtils.isEmpty(s)){
            if (searchHistoryPopup.isShowing){

            }
            keyword=""
            searchAdapter.setNewInstance(null)
        }else{
            if (!keyword.equals(s)){

            }else{

            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v==binding.tvCancel){
            hideKeyboard(binding.searchEt)
            KeyboardUtils.hideSoftInput(this);
            finish()
        }
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>){
            if (event.code==4002){
                if (searchHistoryPopup.isShowing){

                }
                // The message data, converted to text, becomes both the keyword and the field
                // content, and the cursor is placed at the trimmed length. Unlike the editor
                // action, this path does not trim the keyword itself.
                keyword=event.data.toString()
                binding.searchEt.setText(event.data.toString())
                binding.searchEt.setSelection(event.data.toString().trim().length)
                isRefresh=true
                presenter.search(nextPageNum(),event.data.toString())
                hideKeyboard(binding.searchEt)
            }
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()
        //获取当前窗口的可视区域，填入r中
        binding.rlSearchContainer.getWindowVisibleDisplayFrame(r)
        //获得当前可视区域的高度
        val visibleHeight = r.bottom - r.top
        //应用可以显示的高度
        val rootViewHeight = binding.rlSearchContainer.height
        //高度差超过100说明软键盘已弹出
        if (rootViewHeight - visibleHeight > 100) {
            // Example: a container 2000 px tall with a visible frame of 1200 px gives a difference
            // of 800. That is over the 100 px threshold, so the keyboard counts as shown and
            // keyboardHeight becomes 1200 minus the toolbar height.
            keyboardVisible = true
            keyboardHeight = visibleHeight - binding.toolbar.height
            // Removing the listener means this detection runs only once.
            binding.rlSearchContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            searchHistoryPopup
        }
    }

    override fun getTitleBarId(): Int {
        return 0
    }
}
