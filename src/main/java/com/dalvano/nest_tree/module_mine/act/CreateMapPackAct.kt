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
     * This stays -1 only when neither option is checked. initView checks rbOpen, so a choice
     * exists before the first save.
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
        titleBar.T("新建图包")
        titleBar.y(false)
        // 左边不显示返回图标
        titleBar.h(null)

        // 左边设置文本
        titleBar.o("取消")
        titleBar.p(ContextCompat.getColor(this,R.color.chart_color_18))
        titleBar.s(2, 15f)

        titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.chart_color_f7))
        titleBar.K("完成")
        titleBar.L(ContextCompat.getColor(this,R.color.chart_color_18))
        titleBar.P(2, 15f)

        // Starting with public checked means onRightClick finds a checked option.
        binding.rgIsOpenLayout.check(R.id.rbOpen)
    }

    override fun initData() {

    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        val inputStr = binding.etInputMessage.text.toString()
        // A name made only of spaces passes this check, because isEmpty only tests the length.
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.o("请输入图包名称")
            return
        }
        // A radio group holds at most one checked button, so only one of these sets the type.
        if (binding.rbOpen.isChecked) {
            setLayoutType(1)
        }
        if (binding.rbClose.isChecked) {
            setLayoutType(2)
        }
        presenter!!.createMapPack(inputStr, getLayoutType())
    }

    /**
     * Any success response closes the screen.
     */
    override fun onSuccessRespond(o: Any) {
        ToastUtils.o("创建成功")
        ActivityManager.finishCurrentActivity()
    }
}
