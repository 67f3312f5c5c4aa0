/*
 * Shows a paged grid of sticker images for the label id passed to newInstance, loading pages
 * through EditEmoPresenter with pull-to-refresh and automatic load-more. initData, onLoadMore and
 * onRefresh each get a page number from getCurrentPage and ask the presenter for it. The presenter
 * answers through the EditEmoImpl callback onSuccessRespond, which either replaces or appends
 * adapter data and then sets the load-more state. isBreak must be set before getCurrentPage is
 * called, because that call reads it to decide the page. Tapping a sticker posts an event bus
 * message carrying the chosen item.
 */
package com.dalvano.nest_tree.module_make.fg

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.chart.StickerImagePartEntity
import com.dalvano.nest_tree.common_entiy.chart.StickerImgEntity
import com.dalvano.nest_tree.common_entiy.chart.StickerImgItemEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.ad.StickerImgAdapter
import com.dalvano.nest_tree.module_make.databinding.FgStickerImgLayoutBinding
import com.dalvano.nest_tree.module_make.impl.EditEmoImpl
import com.dalvano.nest_tree.module_make.p.EditEmoPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.xuexiang.xaop.annotation.DebugLog

class StickerImgFragment : AppTitleFragment<FgStickerImgLayoutBinding, EditEmoPresenter>(),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, EditEmoImpl ,StickerImgAdapter.EmoClickListener{

    /** 适配器*/
    private val stickerImgAdapter: StickerImgAdapter by lazy { StickerImgAdapter() }
    /**
     * Holds the drawable of the last tapped sticker.
     */
    private var currentImageDrawable: Drawable? =null
    /**
     * Starts at 0 so that the first getCurrentPage call yields page 1.
     */
    private var currentPage: Int = 0
    /**
     * Becomes true after the first page-1 response whose total is non-zero.
     */
    private var isFristLoad: Boolean = false
    /**
     * When true, the next getCurrentPage call restarts at page 1; when false, it advances one
     * page.
     */
    private var isBreak: Boolean = false


    companion object {
        @DebugLog
        fun newInstance(id: Int): StickerImgFragment {
            val fragment = StickerImgFragment()
            val bundle = Bundle()
            // initData, onLoadMore and onRefresh read the id back under this same key.
            bundle.putInt("lable_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 点击
     */
    override fun OnItemClickListener(ced: Drawable?, item: StickerImgItemEntity) {
        currentImageDrawable=ced
        // Posts event code 4005 with the item wrapped in a StickerImagePartEntity.
        val message = EventMessage<Any>(4005)
        message.data = StickerImagePartEntity(item)
        EventBusUtils.post(message)
    }

    /**
     * 获取（当前显示的页数
     */
    fun getCurrentPage(): Int {
        // Each call changes state, so calling it only to read the page would skip a page. For
        // example, the pages go 1, 2, 3 through initData and then load-more; a refresh then resets
        // to 1, and the next load-more gives 2.
        if (!isBreak) {
            currentPage += 1
        } else {
            currentPage = 1
        }
        return currentPage
    }


    override fun initData() {
        presenter.getStickerImgList(getCurrentPage(), getInt("lable_id"))
    }

    override fun initView() {
        mBaseBinding!!.commonRecy.layoutManager =
            GridLayoutManager(activity, ResLoaderUtils.getInteger(R.integer.number_4))
        stickerImgAdapter.animationEnable = false
        stickerImgAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mBaseBinding!!.commonRecy.adapter = stickerImgAdapter
        stickerImgAdapter.loadMoreModule.isAutoLoadMore = true
        // The adapter will not request another page while the list does not yet fill the screen.
        stickerImgAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mBaseBinding!!.swipeLayout.setOnRefreshListener(this)
        stickerImgAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // The integer resource is treated as dp and converted to pixels for both spacings.
        mBaseBinding!!.commonRecy.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(activity)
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
                .color(ResLoaderUtils.getInteger(R.color.transparent)).borderVisible(true)
                .create()
        )
        stickerImgAdapter.setEmoClickListener(this)
    }

    override fun onLoadMore() {
        // Reset here so that paging advances again after a refresh set isBreak to true.
        isBreak = false
        presenter.getStickerImgList(getCurrentPage(), getInt("lable_id"))
    }

    override fun onRefresh() {
        // Load-more is blocked while page 1 reloads; onSuccessRespond turns it back on.
        stickerImgAdapter.loadMoreModule.isEnableLoadMore = false
        isBreak = true
        presenter.getStickerImgList(getCurrentPage(), getInt("lable_id"))
    }

    override fun onSuccessRespond(o: Any, type: Int) {
        // Responses of other types are ignored.
        if (o is StickerImgEntity) {
            mBaseBinding!!.swipeLayout.setRefreshing(false)
            stickerImgAdapter.loadMoreModule.isEnableLoadMore = true
            // Page 1 replaces the list only when total is non-zero, so an empty result keeps the
            // current items.
            if (o.current_page == 1) {
                if (!isFristLoad) {
                    if (o.total != 0) {
                        isFristLoad = true
                        stickerImgAdapter.setNewInstance(o.data as MutableList<StickerImgItemEntity>)
                    }
                } else {
                    if (o.total != 0) {
                        stickerImgAdapter.setNewInstance(o.data as MutableList<StickerImgItemEntity>)
                    }
                }
            } else {
                // Any later page is appended.
                stickerImgAdapter.addData(o.data as MutableList<StickerImgItemEntity>)
            }
            // If total is below 20, load-more ends at once. When total equals to,
            // loadMoreEnd(true) also hides the end view. For example, total 45 with to 40
            // completes and allows another page, while to 45 ends.
            if (o.total < 20) {
                stickerImgAdapter.loadMoreModule.loadMoreEnd()
                if (o.total == (o.to) ) {
                    stickerImgAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                stickerImgAdapter.loadMoreModule.loadMoreComplete()
                if (o.total == (o.to) ) {
                    stickerImgAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }

    override fun createPresenter(): EditEmoPresenter {
        // Each fragment gets its own presenter.
        return EditEmoPresenter()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
