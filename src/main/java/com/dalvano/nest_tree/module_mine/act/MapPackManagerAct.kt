/*
 * Shows the items of one map pack in a grid with pull-to-refresh and automatic paging, loading
 * each page through the presenter by page number and pack id. initData reads the pack from the
 * launch extras and decides whether the logged-in user owns it; ownership switches the bulk action
 * between deleting the selected items and adding them to the collection. Every request reads
 * currentPage, whose getter moves the page on each read depending on isRetry, so isRetry must be
 * set before that read. Results return through showResult, which replaces the list on page 1,
 * appends later pages and updates the load-more footer.
 */
package com.dalvano.nest_tree.module_mine.act

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import track.agent.core.click.hook.ClickStat
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common_entiy.chart.MapPackDetailsEntity
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.psf.joinToString
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.MapPackManagerAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActMapPackManagerBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.toast.ToastUtils

/**
 * 表情包管理
 */
class MapPackManagerAct() : AppActivity<ActMapPackManagerBinding, MinePresenter>(), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, IMineView {
    /**
     * Read only by the currentPage getter: refresh and String results set it true, onLoadMore sets
     * it false.
     */
    private var isRetry: Boolean = false
    // A retry restarts from the first page, otherwise the next page is requested
    var currentPage: Int = 0
        get() {
            // Each read changes the stored page. Starting at 0, the initData request gets 1, two
            // load-more requests get 2 and 3, and a refresh goes back to 1, so an extra read (a
            // log or watch) would skip a page.
            if (!isRetry) {
                field++
            } else {
                field = 1
            }
            return field
        }
        private set
    /**
     * Stays false until the first non-empty page 1 arrives; it chooses between setNewInstance and
     * setList for page-1 results.
     */
    private var isFirstEnter: Boolean = false
    /**
     * Assigned in initData; onRefresh, onLoadMore and showResult read its id, so they rely on
     * initData having run.
     */
    private lateinit var mMapPackInfo: Pageage

    private val mMapPackAdapter: MapPackManagerAdapter by lazy { MapPackManagerAdapter() }


    /**
     * Stays false when nobody is logged in, so a guest always gets the collection action.
     */
    private var isOwner: Boolean = false

    private var loginBean: LoginBean? = null

    private var mapPackDetails: MapPackDetailsEntity? = null

    override fun isStatusBarDarkFont(): Boolean {
        return !super.isStatusBarDarkFont()
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    /**
     * MapPackDetailsEntity is a loaded page. A String result reloads from page 1 with load more
     * turned off until the next page arrives.
     */
    override fun showResult(data: Any) {
        if (data is MapPackDetailsEntity) {
            this.mapPackDetails = data
            binding.swipeLayout.isRefreshing = false
            // Turns load more back on, since onRefresh and the String branch turn it off before
            // requesting.
            mMapPackAdapter.loadMoreModule.isEnableLoadMore = true
            if (data.img!!.current_page == 1) {
                if (!isFirstEnter) {
                    // Ends the loading state started in initData, then shows the empty view if the
                    // pack has no items.
                    showComplete()
                    if (data.img!!.total==0){
                        showEmpty()
                    }else{
                        isFirstEnter = true
                        mMapPackAdapter.setNewInstance(data.img!!.data?.toMutableList())
                    }

                }else{
                    // Page 1 after the first entry comes from a refresh or retry, so the list is
                    // replaced rather than appended.
                    if (data.img!!.total==0){
                        showEmpty()
                    }else{
                        mMapPackAdapter.setList(data.img!!.data)
                    }

                }

            } else {
                if (data.img!!.data != null) {
                    //获取数据成功
                    mMapPackAdapter.addData(data.img!!.data!!)
                }
                // Newly appended items take the current select-all state, so an all-selected list
                // stays all-selected after paging.
                mMapPackAdapter.selectAll(binding.cbSelect.isChecked)
            }
            // Example: total 12 and to 12 ends loading with the footer hidden. Total 45 and to 40
            // completes this load and allows the next page. Total 45 and to 45 ends loading.
            if (data.img!!.total < 20) {
                mMapPackAdapter.loadMoreModule.loadMoreEnd(false)
                //隐藏没有更多信息
                if (data.img!!.total == data.img!!.to) {
                    mMapPackAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                mMapPackAdapter.loadMoreModule.loadMoreComplete()
                if (data.img!!.total == data.img!!.to) {
                    mMapPackAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }

        } else if (data is String) {
            isRetry = true
            mMapPackAdapter.loadMoreModule.isEnableLoadMore = false
            isRetry = true
            presenter!!.loadMapPackDetails(
                currentPage,
                mMapPackInfo.id
            )
        }
    }

    /**
     * Clears isRetry so the currentPage read below advances to the next page.
     */
    override fun onLoadMore() {

        isRetry = false
        presenter!!.loadMapPackDetails(
            currentPage,
            mMapPackInfo.id
        )
    }

    override fun getLayoutId(): Int = R.layout.act_map_pack_manager

    override fun initData() {
        // The page-1 request below reads currentPage while isRetry is still false, moving it from
        // 0 to 1.
        showLoading()
        loginBean = AppGlobal.SlipcaseGlobal().getLoginBean()
        mMapPackInfo = getParcelable("map_pack_info") as Pageage
        if (loginBean != null) {
            // Ownership is a user id match between the logged-in user and the pack's creator.
            isOwner = loginBean!!.user_id == mMapPackInfo.user_id
        }
        // Passes the action button and its base label to the adapter.
        mMapPackAdapter.setCountInfo(binding.tvOperation, if (isOwner) "删除" else "加入收藏夹")
        presenter!!.loadMapPackDetails(
            currentPage,
            mMapPackInfo.id
        )

        titleBar.run {
            setLineVisible(false)
            setTitle(mMapPackInfo.title)
        }
        binding.cbSelect.setOnClickListener {
            // Toggling select-all flips the checkbox text, shows or hides the action bar and
            // applies the state to every item. The label then shows the selected count, e.g. 5
            // items gives "删除(5)" for the owner.
            binding.cbSelect.text = if (binding.cbSelect.isChecked) "取消全选" else "全选"
            binding.flDeleteLayout.visibility = if (binding.cbSelect.isChecked) View.VISIBLE else View.GONE
            mMapPackAdapter.selectAll(binding.cbSelect.isChecked)
            binding.tvOperation.text = StringBuilder().append(if ( isOwner) "删除(" else "加入收藏夹(")
                    .append(mMapPackAdapter.getSelectedIdStrings().size).append(')').toString()
        }
        // Starting label without a count, before anything is selected.
        binding.tvOperation.text = if (isOwner) "删除" else "加入收藏夹"
        setOnClickListeners(
            binding.tvOperation,
            binding.tvComplete
        )
    }


    override fun initView() {
        binding.swipeLayout.setOnRefreshListener(this)
        // Column count comes from an integer resource, not a literal.
        binding.rvMapPackList.layoutManager = GridLayoutManager(
            context, ResLoaderUtils.getInteger(
                R.integer
                    .number_3
            )
        )
        binding.rvMapPackList.adapter = mMapPackAdapter
        mMapPackAdapter.animationEnable = false
        mMapPackAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mMapPackAdapter.loadMoreModule.isAutoLoadMore = true
        // Lets load more fire even when page 1 does not fill the screen, so a short first page
        // still requests page 2.
        mMapPackAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mMapPackAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Hands the select-all box and the action bar to the adapter.
        mMapPackAdapter.setCheckAllBox(binding.cbSelect)
        mMapPackAdapter.setDeleteLayout(binding.flDeleteLayout)
        // Both gaps are 20 dp converted to pixels for the current density; the colour resource is
        // read through getInteger.
        binding.rvMapPackList.addItemDecoration(RecyclerViewGridItemDecoration.Builder(context)
                .horizontalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(
                            R.integer
                                .number_20
                        ).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ResLoaderUtils.getInteger(
                            R.integer
                                .number_20
                        ).toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )
                .color(ResLoaderUtils.getInteger(
                    R.color
                        .transparent
                ))
                .borderVisible(true)
                .create()
        )
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun onRefresh() {
        // Load more is turned off during the refresh so a page request cannot run alongside the
        // page-1 reload.
        mMapPackAdapter.loadMoreModule.isEnableLoadMore = false
        isRetry = true
        presenter!!.loadMapPackDetails(
            currentPage,
            mMapPackInfo.id
        )

    }

    override fun onClick(v: View?) {
        ClickStat.trackClick(this, v)
        // Actions need an access token. Without one the user is sent to the login screen and
        // nothing else runs.
        if (AppGlobal.SlipcaseGlobal().getAccessToken() == null) {
            ToastUtils.show("亲，您还没有登录")
            NAV.navigate(ActivityManager.getTopActivity(), "/login/LoginAct", 0, 0)
        } else {
            when (v) {
                binding.tvOperation -> {
                    // Asks for confirmation first. The message matches the action chosen by
                    // isOwner.
                    MessageDialog.Builder(this)
                    .setTitle("")
                    .setMessage(if (isOwner) "确定要删除选中表情？" else "确定要加入选中表情到收藏夹")
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setAutoDismiss(true)
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            if (isOwner) {
                                // Selected ids are sent as one comma-separated string. The owner
                                // deletes them, anyone else adds them to the collection with type
                                // 2.
                                presenter!!.deleteMapPack(null, mMapPackAdapter.getSelectedIdStrings().joinToString(","))
                            }else{
                                presenter!!.addToCollect(mMapPackAdapter.getSelectedIdStrings().joinToString(","),2)
                            }
                        }

                        override fun onCancel(dialog: BaseDialog?) {

                        }
                    })
                    .show()
                }
                // The complete button just closes this screen.
                binding.tvComplete -> {
                    finish()
                }
            }
        }


    }
}
