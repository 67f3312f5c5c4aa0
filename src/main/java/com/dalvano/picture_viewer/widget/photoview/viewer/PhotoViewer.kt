/*
 * Overlay image browser added on top of an Activity's content view. show inflates the overlay,
 * gives its ViewPager a fresh id, fills it with a GalleryAdapter, wires page changes and the five
 * action buttons to the listener, and enables the back callback. close undoes all of this and
 * disables the callback. A back press asks the current PhotoFragment to animate back, with close
 * as its exit action.
 */
package com.dalvano.picture_viewer.widget.photoview.viewer

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.dalvano.picture_viewer.PhotoFragment
import com.dalvano.picture_viewer.R
import com.dalvano.picture_viewer.ad.GalleryAdapter
import com.dalvano.picture_viewer.widget.MyViewPager

/**
 * 盖在页面上的大图浏览：左右翻看图片（GalleryAdapter 的 PhotoFragment），底部一排操作
 * （收藏、下载、分享、编辑、添加到图包，序号 0 到 4）。显示的是哪张、点了哪个操作交给 OnPhotoViewerListener，
 * contentView 为浏览层的根布局；返回键让当前图片缩回原位后关闭浏览层。
 */
class PhotoViewer private constructor(private val activity: FragmentActivity) {

    interface OnPhotoViewerListener {
        /** 显示第 position 张图片（打开时与每次翻页） */
        fun onPageShow(position: Int, contentView: View)

        /** 在第 position 张图片上点了第 action 个操作 */
        fun onActionClick(action: Int, position: Int, contentView: View)
    }

    private var contentView: View? = null
    private var pager: MyViewPager? = null
    private var adapter: GalleryAdapter? = null

    /**
     * Disabled while no overlay is open, so back presses reach other handlers.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // If the current page is not a PhotoFragment, the press is still consumed but nothing
            // happens.
            val fragment = adapter?.getFragment(pager!!.currentItem) as? PhotoFragment ?: return
            // Set on each press so the exit closes this overlay instead of finishing the Activity.
            fragment.exitAction = Runnable { close() }
            fragment.handleBackPressed()
        }
    }

    init {
        // Bound to the Activity's lifecycle, so the callback is removed when the Activity is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, backCallback)
    }

    /**
     * 从第 position 张打开；sources 为各张图片在屏幕上的原位置
     */
    fun show(urls: List<String>, position: Int, sources: List<Rect?>, listener: OnPhotoViewerListener) {
        // A repeated show replaces any open overlay.
        close()
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        // Inflated without attaching, then added once, explicitly.
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_photo_viewer, parent, false)
        parent.addView(root)
        contentView = root
        val pager = root.findViewById<MyViewPager>(R.id.viewPager)
        this.pager = pager
        // 页面由 FragmentManager 按 id 找到，换成独有的 id 以免与页面里的控件重名
        pager.id = View.generateViewId()
        adapter = GalleryAdapter(activity.supportFragmentManager, urls, sources)
        pager.adapter = adapter
        // Set before the listener is added, so this jump is not reported through onPageSelected.
        pager.currentItem = position
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener.onPageShow(position, root)
            }
        })
        // An action's index is its position in ACTIONS, and a click reports the page current at
        // click time.
        ACTIONS.forEachIndexed { action, id ->
            root.findViewById<View>(id).setOnClickListener { listener.onActionClick(action, pager.currentItem, root) }
        }
        backCallback.isEnabled = true
        // Reports the opening page here, because the page listener misses it.
        listener.onPageShow(position, root)
    }

    /**
     * 关闭浏览层，移除各页
     */
    private fun close() {
        val root = contentView ?: return
        // Detaching the adapter lets the pager destroy its page fragments before the overlay
        // leaves the view tree.
        pager!!.adapter = null
        (root.parent as ViewGroup).removeView(root)
        contentView = null
        pager = null
        adapter = null
        backCallback.isEnabled = false
    }

    /**
     * 页面销毁时释放（页面的 FragmentManager 已不可用，只移除浏览层）
     */
    fun release() {
        // After this, the instance no longer handles back presses, even if show is called again.
        backCallback.remove()
        contentView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        contentView = null
        pager = null
        adapter = null
    }

    companion object {
        /** 操作按钮，按序号排列 */
        private val ACTIONS = intArrayOf(R.id.tvCollect, R.id.tvDownload, R.id.tvShare, R.id.tvEdit, R.id.tvAddPack)

        /**
         * Every call makes a new viewer with its own back callback.
         */
        @JvmStatic
        fun with(activity: FragmentActivity): PhotoViewer = PhotoViewer(activity)
    }
}
