/*
 * Shows the emoticons of one type in a paged grid of three columns, loaded through
 * EditEmoPresenter. Tapping an item broadcasts it on the event bus. initData asks for the first
 * page. The adapter's load-more module calls onLoadMore as the user scrolls, and each call moves
 * the page forward through nextPage. The presenter answers through onPartsLoaded, which replaces
 * the list for page 1 and appends for later pages. Load-more ends once the last item index equals
 * the total. typeName must be set before initData runs, or the lateinit access throws.
 */
package com.dalvano.nest_tree.common.fragment

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.ad.chart.GridPictureAdapter
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.databinding.LyGridEmoBinding
import com.dalvano.nest_tree.common.impl.EditEmoImpl
import com.dalvano.nest_tree.common.p.EditEmoPresenter
import com.dalvano.nest_tree.common_entiy.chart.EmoPartEntity
import com.dalvano.nest_tree.common_entiy.chart.PartData
import com.dalvano.nest_tree.common_entiy.chart.PartEntity
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * @fileName:   com.dalvano.nest_tree.common.fragment
 * @fileDescribe:表情集合界面
 */
class GridEmoFragment : AppTitleFragment<LyGridEmoBinding, EditEmoPresenter>(), EditEmoImpl,
    OnLoadMoreListener, GridPictureAdapter.EmoClickListener {
    /**
     * When true, nextPage returns 1 instead of moving forward.
     */
    private var refreshing = false
    /**
     * Holds the page last requested. It starts at 0, so the first nextPage call gives 1.
     */
    private var page = 0
    lateinit var typeName: String
    private var adapter: GridPictureAdapter? = null
    /**
     * Holds the drawable of the most recently tapped item.
     */
    var previewDrawable: Drawable? = null
    override fun initView() {
        // This guard lets the adapter, layout manager and item decoration be set up only once, so
        // a second initView call does not stack another decoration.
        if (adapter == null) {
            adapter = GridPictureAdapter()
            binding!!.rvPicture.layoutManager = GridLayoutManager(context, 3)
            //默认动画效果
            adapter!!.animationEnable = false
            //使用自定义的加载更多布局
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            //给RecyclerView添加适配器
            binding!!.rvPicture.adapter = adapter
            //是否开启自动加载下一页数据
            adapter!!.loadMoreModule.isAutoLoadMore = true
            //是否在列表不满一屏时，自动加载下一页
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            //设置加载更多的监听事件
            adapter!!.loadMoreModule.setOnLoadMoreListener(this)
            //设置表情的监听
            adapter!!.setClickListener(this)
            // The spacing comes from an integer resource and is converted from dp to pixels with
            // the screen density. For example, a value of 8 at density 2.0 gives 16 px in both
            // directions.
            binding!!.rvPicture.addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(getAttachContext())
                    .horizontalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_8).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .verticalSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_8).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    )
                    .color(ResLoaderUtils.getInteger(R.color.transparent))
                    .borderVisible(true)
                    .create()
            )
        }

    }

    /**
     * onLoadMore clears refreshing so that nextPage moves to the following page instead of
     * returning to page 1.
     */
    override fun onLoadMore() {
        refreshing = false
        presenter.loadTab(nextPage(), typeName!!)
    }

    private fun createItems(count: Int): List<String> {
        val sb = ArrayList<String>(count)

        for (index in 0 until count) {
            sb.add("item $index")
        }

        return sb
    }

    /**
     * Starting from page 0, successive calls return 1, 2, 3, and so on. When refreshing is true,
     * the call returns 1 and page is reset to 1.
     */
    private fun nextPage(): Int {
        if (!refreshing) {
            ++page
        } else {
            //刷新时回到第一页
            page = 1
        }
        return page
    }

    /**
     * This is the presenter's callback for each loaded page, both the first request and every
     * load-more request.
     */
    override fun onPartsLoaded(partEntity: PartEntity) {
        //有可能是下拉刷新
        if (partEntity.current_page == 1) {
            refreshing = false
            //设置新的数据
            adapter!!.setNewInstance(partEntity.data as MutableList<PartData>?)
        } else {
            //添加更多的数据
            adapter!!.addData(partEntity.data!!)
            //加载完当前的更多
            adapter!!.loadMoreModule.loadMoreComplete()
            //允许继续每页加载
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        //到了最后一页，禁止每页加载
        if (partEntity.to == partEntity.total) {
            // This is the final page, for example when to=60 and total=60. loadMoreEnd shows the
            // end state and stops further onLoadMore calls.
            adapter!!.loadMoreModule.loadMoreEnd()
            //一秒后再次结束加载更多
            view?.postDelayed({ disableLoadMore() }, 1000)
        }

    }

    private fun disableLoadMore() {
        adapter!!.loadMoreModule.loadMoreEnd(false)
    }

    /**
     * Only PartData targets are forwarded. The event with code 4000 carries an EmoPartEntity built
     * from the drawable and the item, and a null drawable throws at the `!!`.
     */
    override fun onEmoClick(drawable: Drawable?, target: Any?) {
        if (target is PartData) {
            previewDrawable = drawable
            val message: EventMessage<EmoPartEntity?> = EventMessage<EmoPartEntity?>(4000)
            message.data = EmoPartEntity(drawable!!, target)
            EventBusUtils.post(message)
        }
    }

    override fun createPresenter(): EditEmoPresenter {
        return EditEmoPresenter(context)
    }

    /**
     * The first request asks for page 1, because page starts at 0.
     */
    override fun initData() {
        presenter.loadTab(nextPage(), typeName!!)
    }
}
