/*
 * Shows a guide screen of two image pages in a banner pager with auto-play off and a slider
 * indicator. initView sets up the pager, registers a page callback and attaches GuideAdapter, then
 * hands the pages from buildGuideList to create(). The experience button fades in when the last
 * page is selected and is hidden on every other page. Tapping it stores the "isExperience" flag,
 * opens the main screen with window animations and then finishes this page.
 */
package com.dalvano.guide

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.dalvano.guide.vp.GuideAdapter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.chart.GuideEntity
import com.dalvano.nest_tree.lib_base.action.ClickAction
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.widget_banner.BannerViewPager
import com.dalvano.splash.R
import com.dalvano.splash.databinding.ActGuideBinding

class GuideAct : AppActivity<ActGuideBinding, AppPresenter<*>>(), ClickAction {
    private val guideAdapter by lazy {
        GuideAdapter()
    }
    /**
     * Assigned at the start of initView, before any pager setup or callback uses it.
     */
    private lateinit var mViewPager: BannerViewPager<GuideEntity>

    override fun getLayoutId(): Int {
        return R.layout.act_guide
    }

    /**
     * Returning null means this screen runs without a presenter.
     */
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }


    override fun initView() {
        mViewPager = binding.viewPager
        mViewPager.run {
            setAutoPlay(false)
            // Only the bottom page margin is non-zero; getDimension gives pixels as a float, so
            // toInt() truncates it.
            setPageMargin(0, 0, 0, resources.getDimension(R.dimen.dp_54).toInt())
            setIndicatorHeight(resources.getDimension(R.dimen.dp_4).toInt())
            setIndicatorSliderRadius(4)
            setIndicatorSliderGap(4)
            setIndicatorSliderWidth(
                resources.getDimension(R.dimen.dp_3).toInt(),
                resources.getDimension(R.dimen.dp_3).toInt()
            )
            setPageSpacing(
                resources.getDimensionPixelOffset(R.dimen.dp_6)
            )
            setIndicatorMargin(
                resources.getDimensionPixelOffset(R.dimen.dp_6),
                resources.getDimensionPixelOffset(R.dimen.dp_16)
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With two pages, size - 1 is 1. Selecting page 1 while the button is GONE
                    // shows it and fades alpha from 0 to 1 over 1300 ms. Any other case, including
                    // page 0, sets it to GONE.
                    if (position == mViewPager.data.size - 1 && binding.tvExperience.visibility == View.GONE) {
                        binding.tvExperience.visibility = View.VISIBLE
                        ObjectAnimator.ofFloat(binding.tvExperience, "alpha", 0f, 1f)
                            .setDuration(1300)
                            .start()
                    } else {
                        binding.tvExperience.visibility = View.GONE
                    }
                }
            })
            // The adapter is set before create(), which receives the page list.
            setAdapter(guideAdapter)
            setIndicatorColor(
                ContextCompat.getColor(mViewPager.context, R.color.chart_color_d2),
                ContextCompat.getColor(mViewPager.context, R.color.chart_color_68)
            ).create(buildGuideList())
        }

        // Taps on the button reach onClick below.
        setOnClickListeners(binding.tvExperience)
    }

    override fun getTitleBarId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun isStatusBarDarkFont(): Boolean {
        // Inverts the base class setting for a dark status bar font.
        return super.isStatusBarDarkFont().not()
    }


    override fun onClick(view: View?) {
        // The qualified super call runs ClickAction's onClick before the button check.
        super<ClickAction>.onClick(view)
        when (view) {
            binding.tvExperience -> {
                // The flag is written before navigating and finishing.
                KVUtils.getInstance().getKv().putBoolean("isExperience", true)
                NAV.navigate(
                    activity,
                    "/chart/main/MainActivity",
                    R.anim.ios_in_window,
                    R.anim.ios_out_window
                )
                finishPage()
            }
        }
    }

    /**
     * Each entry carries a mipmap id plus two empty strings; the list size sets which page counts
     * as last.
     */
    private fun buildGuideList(): MutableList<GuideEntity> {
        return mutableListOf<GuideEntity>().also {
            it.add(GuideEntity(R.mipmap.guide_one, "", ""))
            it.add(GuideEntity(R.mipmap.guide_two, "", ""))
        }
    }
}
