/*
 * Shows a swipeable pager of images whose addresses come from the "urls" extra, opening at the
 * "index" extra, with a row of dots that marks the current page. onCreate builds the
 * GalleryAdapter and the pager. A page listener then calls updateIndicator on each selection, so
 * the dots follow swipes. Back goes to the PhotoFragment that the adapter returns for the current
 * item, and the activity never closes itself here.
 */
package com.dalvano.picture_viewer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.dalvano.picture_viewer.ad.GalleryAdapter
import com.dalvano.picture_viewer.databinding.ActivityGalleryListBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class GalleryMorePicActivity : AppCompatActivity() {
    private lateinit var activityGalleryBinding: ActivityGalleryListBinding
    /**
     * Holds the starting index read in onCreate; page changes don't update it.
     */
    var currentIndex = 0
    private lateinit var adapter: GalleryAdapter

    /**
     * 隐藏指示器
     */
    fun hideIndicator() {
        activityGalleryBinding.linearIndicator.removeAllViews()
        activityGalleryBinding.linearIndicator.visibility = View.GONE
    }

    /**
     * 更新点位置
     */
    fun updateIndicator() {
        // Old dots are cleared first, so repeated calls rebuild the row rather than append to it;
        // for 3 pages with item 1 current the row reads gray, white, gray.
        activityGalleryBinding.linearIndicator.removeAllViews()
        for (i in 0 until adapter.count) {
            val view = View(this)
            // Size is in pixels, not dp.
            view.layoutParams = ViewGroup.LayoutParams(15, 15)
            if (activityGalleryBinding.viewPager.currentItem == i) {
                view.setBackgroundResource(R.drawable.point_white_icon)
            } else {
                view.setBackgroundResource(R.drawable.point_gray_icon)
            }
            activityGalleryBinding.linearIndicator.addView(view)
        }
    }

    /**
     * super is not called, so closing depends entirely on the fragment's handleBackPressed.
     */
    override fun onBackPressed() {
        (adapter.getFragment(activityGalleryBinding.viewPager.currentItem) as PhotoFragment).handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityGalleryBinding = ActivityGalleryListBinding.inflate(layoutInflater)
        setContentView(activityGalleryBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        val urls = intent.getStringArrayListExtra("urls")!!// 获取图片地址列表
        adapter = GalleryAdapter(supportFragmentManager, urls)
        currentIndex = intent.getIntExtra("index", 0)// 获取当前图片
        activityGalleryBinding.viewPager.adapter = adapter
        activityGalleryBinding.viewPager.currentItem = currentIndex
        activityGalleryBinding.viewPager.offscreenPageLimit = urls.size// 设置ViewPager缓存数，让他始终处于active状态。
        activityGalleryBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // 只有1张将隐藏指示器
        if (urls.size > 1) {
            activityGalleryBinding.linearIndicator.visibility = View.VISIBLE
            // Called directly here because currentItem was set before the listener existed, so no
            // onPageSelected ran for the first page.
            updateIndicator()
        } else {
            activityGalleryBinding.linearIndicator.visibility = View.GONE
        }
    }
}
