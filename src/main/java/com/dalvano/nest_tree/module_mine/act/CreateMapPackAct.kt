/*
 * Creates a new map pack from a typed name and a public/private choice. The title bar's left side
 * shows a "取消" text instead of a back icon, and its right side "完成" triggers the save. The save
 * checks the name, turns the checked radio button into a type code and calls the presenter. A
 * result in `showResult` shows a toast and closes the page.
 */
package com.dalvano.nest_tree.module_mine.act

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActCreateMapPackBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils

/**
 * * 新增图包
 */

class CreateMapPackAct : AppActivity<ActCreateMapPackBinding, MinePresenter>(), IMineView {
    /**
     * Stays -1 until a save sets it from the radio buttons.
     */
    private var layoutType: Int = -1

    // 1-公开，2-私密

    override fun createPresenter(): MinePresenter = MinePresenter()

    override fun isSwipeBackEnabled(): Boolean = !super.isSwipeBackEnabled()
    override fun getMenuId(): Int {
        return 0
    }

    fun getLayoutType(): Int {
        return layoutType
    }

    fun setLayoutType(type: Int) {
        this.layoutType = type
    }

    override fun getLayoutId(): Int {
        return R.layout.act_create_map_pack
    }

    override fun initView() {
        titleBar.setTitle("新建图包")
        titleBar.setLineVisible(false)
        // 左边不显示返回图标
        titleBar.setLeftIcon(null)

        // 左边设置文本
        titleBar.setLeftTitle("取消")
        titleBar.setLeftTitleColor(ContextCompat.getColor(this,R.color.chart_color_18))
        titleBar.setLeftTitleSize(2, 15f)

        titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.chart_color_f7))
        titleBar.setRightTitle("完成")
        titleBar.setRightTitleColor(ContextCompat.getColor(this,R.color.chart_color_18))
        titleBar.setRightTitleSize(2, 15f)

        // The public option starts checked.
        binding.rgIsOpenLayout.check(R.id.rbOpen)
    }

    override fun initData() {

    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        val inputStr = binding.etInputMessage.text.toString()
        // An empty name shows a prompt and nothing is sent.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.show("请输入图包名称")
            return
        }
        // If neither button is checked, the type sent stays -1.
        if (binding.rbOpen.isChecked) {
            setLayoutType(1)
        }
        if (binding.rbClose.isChecked) {
            setLayoutType(2)
        }
        presenter!!.createMapPack(inputStr, getLayoutType())
    }

    /**
     * Any result passed here counts as success; the page shows a toast and closes.
     */
    override fun showResult(o: Any) {
        ToastUtils.show("创建成功")
        ActivityManager.finishCurrentActivity()
    }
}
