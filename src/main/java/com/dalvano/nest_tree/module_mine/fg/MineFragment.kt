/*
 * Shows the signed-in user's avatar and name, the liked-emoji summary with its cover, and two
 * child fragments for the created and collected map pack lists. initView mounts the child
 * fragments and wires pull-to-refresh, which reloads page 1 of both lists and of the liked list.
 * Pulling is enabled only while the app bar is fully expanded. Liked-list results come back from
 * MinePresenter through showResult, which updates the title count and the cover. User info is
 * re-read from KVUtils on every resume and reload.
 */
package com.dalvano.nest_tree.module_mine.fg

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.chart.MineCollectListEntity
import com.dalvano.nest_tree.lib_base.utils.AppBarStateChangeListener
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.CollectImgListFragment
import com.dalvano.nest_tree.module_mine.adpter.CreateImgListFragment
import com.dalvano.nest_tree.module_mine.databinding.FragmentMineBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.appbar.AppBarLayout

/**
 * 我的：用户头像昵称、我喜欢的表情、创建的图包与收藏的图包
 */
@Route(path = "/mine/MineFragment")
class MineFragment : AppTitleFragment<FragmentMineBinding, MinePresenter>(), IMineView {

    /**
     * 创建的图包列表
     */
    private val createImgListFragment: CreateImgListFragment by lazy { CreateImgListFragment() }

    /**
     * 收藏的图包列表
     */
    private val collectImgListFragment: CollectImgListFragment by lazy { CollectImgListFragment() }

    override fun createPresenter(): MinePresenter = MinePresenter()

    override fun initView() {
        binding.apply {
            // commitNow runs both replaces at once instead of queuing them, so the child fragments
            // are in place when initView continues.
            childFragmentManager.beginTransaction()
                .replace(layoutCreate.id, createImgListFragment)
                .replace(layoutCollect.id, collectImgListFragment)
                .commitNow()

            //下拉刷新两个图包列表
            smartRefreshLayout.setOnRefreshListener {
                createImgListFragment.presenter.loadMyMapPacks(1)
                collectImgListFragment.presenter.loadPublicMapPacks(1)
                presenter.loadMineCollectList(1)
                // The spinner closes right after the loads are started; it does not wait for their
                // results.
                smartRefreshLayout.finishRefresh()
            }

            //完全展开时才可下拉刷新
            appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                    // Any state other than EXPANDED, including null, turns the refresh gesture
                    // off.
                    smartRefreshLayout.isEnabled = state == State.EXPANDED
                }
            })
            tvMapPackTitle.text = "我喜欢的表情"
            setOnClickListeners(ivSetting, itemCollection)
        }
    }

    override fun onReload() {
        showUserInfo()
        presenter.loadMineCollectList(1)
    }

    override fun onResume() {
        super.onResume()
        //登录信息在设置页、资料页可能变化
        showUserInfo()
    }

    /**
     * 显示已登录用户的头像和昵称
     */
    private fun showUserInfo() {
        // With no stored login, the method returns and leaves the current name and avatar
        // unchanged.
        val loginBean = KVUtils.getInstance().getLoginBean() ?: return
        binding.tvCenterTitle.text = loginBean.username
        GlideApp.with(this)
            .load(loginBean.headimgurl)
            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
            .into(binding.ivCenterAvater)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivSetting -> NAV.navigate("/mine/SettingActivity")
            binding.itemCollection -> NAV.navigate("/mine/MineLikeEmoAct")
        }
    }

    override fun showResult(result: Any) {
        // Other result types are ignored here. For example, total 5 gives the title 我喜欢的表情 (5个),
        // while total 0 gives the bare title.
        if (result is MineCollectListEntity) {
            //我喜欢的表情：第一张作为封面，没有时不显示封面
            binding.tvMapPackTitle.text =
                if (result.total == 0) "我喜欢的表情" else "我喜欢的表情 (${result.total}个)"
            // When the list is empty, clear cancels any pending load on the cover view and removes
            // the old cover.
            result.data.firstOrNull()?.let {
                GlideApp.with(this)
                    .load(it.small_image)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(8)))
                    .into(binding.ivMapPackCover)
            } ?: GlideApp.with(this).clear(binding.ivMapPackCover)
        }
    }
}
