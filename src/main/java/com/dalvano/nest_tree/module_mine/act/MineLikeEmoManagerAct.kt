/*
 * Screen that only inflates its own layout: initView and onReload are empty, createPresenter
 * returns null so no presenter exists, and it inverts the base swipe-back default and reports menu
 * id 0.
 */
package com.dalvano.nest_tree.module_mine.act

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActMineLikeEmoManagerBinding

class MineLikeEmoManagerAct : AppActivity<ActMineLikeEmoManagerBinding,AppPresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.act_mine_like_emo_manager
    }

    override fun initView() {
    }

    override fun onReload() {
    }

    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun isSwipeBackEnabled(): Boolean {
        return super.isSwipeBackEnabled().not()
    }

    override fun getMenuId(): Int {
        return 0
    }
}
