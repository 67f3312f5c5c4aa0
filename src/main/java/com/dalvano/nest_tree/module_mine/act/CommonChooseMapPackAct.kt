/*
 * Shows either the user's own map packs or the collected ones, chosen by the "type" int extra (0
 * means own). Both list fragments come from the layout. The one not chosen is hidden, but both are
 * still found and given a mode.
 */
package com.dalvano.nest_tree.module_mine.act

import android.view.View

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.CollectImgListFragment
import com.dalvano.nest_tree.module_mine.adpter.CreateImgListFragment
import com.dalvano.nest_tree.module_mine.databinding.ActCommonChooseMapPackBinding
import com.dalvano.nest_tree.module_mine.p.MinePresenter

/**
 * 选择我的图包和收藏的图包
 */

class CommonChooseMapPackAct : AppActivity<ActCommonChooseMapPackBinding, MinePresenter>() {

    // 页面类型：0-我的图包，其他-收藏图包
    private var pageType = 0

    override fun createPresenter(): MinePresenter = MinePresenter()

    override fun isSwipeBackEnabled(): Boolean = !super.isSwipeBackEnabled()

    override fun getMenuId(): Int {
        return 0
    }

    fun getPageType(): Int {
        return pageType
    }

    fun setPageType(type: Int) {
        this.pageType = type
    }

    override fun getLayoutId(): Int {
        return R.layout.act_common_choose_map_pack
    }

    override fun initView() {
        setPageType(getIntValue("type"))
        titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.chart_color_f7))
        titleBar.setLineVisible(false)
        // Any type other than 0 shows the collected-packs title.
        titleBar.setTitle(if (getPageType() == 0) "我的图包" else "收藏图包")
    }

    override fun initData() {
        binding.fgMine.visibility = if (getPageType() == 0) View.VISIBLE else View.GONE
        binding.fgCollect.visibility = if (getPageType() == 0) View.GONE else View.VISIBLE


        // The casts throw if the layout hosts a different fragment class under these ids.
        val fragMine = this.supportFragmentManager
            .findFragmentById(R.id.fgMine) as CreateImgListFragment
        val fragCollect =
            this.supportFragmentManager.findFragmentById(R.id.fgCollect) as CollectImgListFragment

        // Mode 1 is passed to the own-packs fragment and mode 2 to the collected one, whichever is
        // visible.
        fragMine.setMode(1)
        fragCollect.setMode(2)
    }
}
