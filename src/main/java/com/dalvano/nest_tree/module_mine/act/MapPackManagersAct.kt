/*
 * Screen for bulk-managing map packs from one of two lists, picked by the "type" extra: 0 for the
 * user's own packs, any other value for the collected ones. initView sets up the title bar as
 * select-all and done controls, attaches the adapter and tells it the list type so it knows which
 * id field to gather. onReload asks the presenter for page 1 of the matching list. Replies arrive
 * in showResult, where a list entity fills the adapter and a String reply to a delete reloads that
 * same page.
 */
package com.dalvano.nest_tree.module_mine.act

import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.chart.MapPackListEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.ManagerMapPackAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActMapPackManagerLayoutBinding
import com.dalvano.nest_tree.module_mine.impl.IMineView
import com.dalvano.nest_tree.module_mine.p.MinePresenter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils

class MapPackManagersAct : AppActivity<ActMapPackManagerLayoutBinding,MinePresenter>(),IMineView,OnTitleBarListener{
    /**
     * Read in initView; 0 means the user's own packs, and every other value, including the -1
     * default, is treated as the collected list.
     */
    var listType: Int = 0
    /**
     * Read from the "map_pack_id" extra, falling back to -1 when it is absent.
     */
    var mapPackId = 0
    private val managerMapPackAdapter by lazy {
        ManagerMapPackAdapter()
    }
    override fun getLayoutId(): Int {
        return R.layout.act_map_pack_manager_layout
    }

    override fun initView() {
        listType = getInt("type",-1)
        mapPackId = getInt("map_pack_id",-1)
        titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.chart_color_f7))
        titleBar.setTitle(if (listType == 0)"我的图包" else "收藏图包")
        // The left slot is reused as the select-all toggle, so its icon is removed on the next
        // line.
        titleBar.setLeftTitle("全选")
        titleBar.setLeftIcon(null)
        titleBar.setRightTitle("完成")
        titleBar.setLeftTitleColor(ContextCompat.getColor(this,R.color.chart_color_18))
        titleBar.setRightTitleColor(ContextCompat.getColor(this,R.color.chart_color_18))
        titleBar.setLeftTitleSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        titleBar.setRightTitleSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        binding.recyclerMapPack.layoutManager = LinearLayoutManager(this)
        binding.recyclerMapPack.adapter = managerMapPackAdapter
        // Selected ids are joined with commas, so rows with ids 12 and 40 are sent as "12,40" to
        // the delete call for the current list type.
        binding.btnDelete.setOnClickListener {
            if (listType == 0){
                presenter!!.deleteMineMapPacks(managerMapPackAdapter.collectSelectedIds().joinToString(","))
            }else{
                presenter!!.deleteCollectedMapPacks(managerMapPackAdapter.collectSelectedIds().joinToString(","))
            }
        }
        // Must be set before any delete, because the adapter's list type decides whether it
        // collects id or collection_id.
        managerMapPackAdapter.initMapPackType(listType)
    }

    override fun onReload() {
        // Both branches load page 1 only; the same choice is repeated after a delete in
        // showResult.
        if (listType == 0) {
            presenter!!.loadMyMapPacks(1)
        }else{
            presenter!!.loadPublicMapPacks(1)
        }
    }

    override fun showResult(o: Any) {
        when(o){
            is MapPackListEntity -> {
                // The empty placeholder shows only when the server total is 0.
                binding.flNoData.visibility = if (o.total == 0) View.VISIBLE else View.GONE
                managerMapPackAdapter.setList(o.data)
            }
            is String -> {
                ToastUtils.show("删除成功")
                if (listType == 0) {
                    presenter!!.loadMyMapPacks(1)
                }else{
                    presenter!!.loadPublicMapPacks(1)
                }
            }
        }
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    /**
     * Inverts the base class default rather than returning a fixed value.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return super.isStatusBarDarkFont().not()
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun isSwipeBackEnabled(): Boolean {
        return super.isSwipeBackEnabled().not()
    }

    /**
     * Starts false to match the initial "全选" label; each left-title tap flips it.
     */
    var isSelectAll = false

    override fun onLeftClick(titleBar: TitleBar?) {
        super<OnTitleBarListener>.onLeftClick(titleBar)
        isSelectAll = !isSelectAll
        this.titleBar.setLeftTitle(if (isSelectAll) "取消全选"else "全选")
        // Pushes the new state to the adapter, which overwrites every stored row state and
        // redraws.
        managerMapPackAdapter.updateAllChecked(isSelectAll)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super<OnTitleBarListener>.onRightClick(titleBar)
        // The "完成" button just closes this screen.
        ActivityManager.finishCurrentActivity()
    }
}
