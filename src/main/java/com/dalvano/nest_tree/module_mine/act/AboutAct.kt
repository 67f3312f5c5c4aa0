/*
 * Shows the About page. It sets the title, tints the title bar and hides its divider, then
 * displays the app's version name read through AppUtils. The page has no presenter.
 */
package com.dalvano.nest_tree.module_mine.act

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActAboutBinding
import com.blankj.utilcode.util.AppUtils

class AboutAct:AppActivity<ActAboutBinding, AppPresenter<*>>() {
    /**
     * Uses the opposite of the base class's swipe-back setting.
     */
    override fun isSwipeBackEnabled(): Boolean = !super.isSwipeBackEnabled()

    override fun getMenuId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.act_about
    }

    override fun initView() {
        setTitle("关于")
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.chart_color_f7))
        titleBar.setLineVisible(false)
    }

    override fun initData() {
        binding.tvCurrentVersionName.text = "当前最新版本：V${AppUtils.getAppVersionName()}"
    }

    /**
     * Returns null, so this page has no presenter to call.
     */
    override fun createPresenter(): AppPresenter<*>? = null

}
