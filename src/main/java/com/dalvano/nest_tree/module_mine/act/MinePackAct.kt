/*
 * Screen that inflates its layout and creates a MinePresenter. initView and onReload are empty, so
 * it loads no data and sets up no views, and it reports menu id 0.
 */
package com.dalvano.nest_tree.module_mine.act

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActMinePackBinding
import com.dalvano.nest_tree.module_mine.p.MinePresenter

class MinePackAct : AppActivity<ActMinePackBinding,MinePresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.act_mine_pack
    }

    override fun initView() {
    }

    override fun onReload() {
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun getMenuId(): Int {
        return 0
    }
}
