/*
 * Edits the tags of one map pack. `initData` reads the pack from the extras, attaches two flexbox
 * lists, and asks the presenter for the hot tags and for this pack's tags. `onSuccessRespond`
 * handles each reply by its type code. Type 1 fills the hot-tag list. Any other list reply builds
 * `selectedTags` and ends it with a null slot for typing a new tag. Tapping a hot tag or
 * confirming typed text inserts a tag at the front. The close button removes a tag. The right
 * title-bar button saves the names joined with commas, and a type-3 non-list reply closes the
 * page.
 */
package com.dalvano.nest_tree.module_mine.act

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.chart.ItemTagEntityItem
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.SoftKeyBoardListener
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.adpter.HotTagsAdapter
import com.dalvano.nest_tree.module_mine.adpter.SelectTagAdapter
import com.dalvano.nest_tree.module_mine.databinding.ActAddPackTagBinding
import com.dalvano.nest_tree.module_mine.dialog.InputTextDialogFragment
import com.dalvano.nest_tree.module_mine.impl.AddMapPackTagIView
import com.dalvano.nest_tree.module_mine.p.AddMapPackTagPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.bar.TitleBar

/**
 * * 为我的图包添加标签
 */

class AddMapPackTagAct :
    AppActivity<ActAddPackTagBinding, AddMapPackTagPresenter>(),
    AddMapPackTagIView,
    ViewTreeObserver.OnGlobalLayoutListener,
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    /**
     * Assigned in `initData`; reading it earlier throws.
     */
    private lateinit var mPageage: Pageage
    /**
     * Nullable because the last entry is the null slot that opens the input dialog. This list
     * becomes the select adapter's data through `setNewInstance`.
     */
    private var selectedTags = mutableListOf<ItemTagEntityItem?>()

    // 懒加载输入标签对话框
    private val inputTextDialogLazy =
        lazy { InputTextDialogFragment() }
    private val inputTextDialogFragment by inputTextDialogLazy

    // 懒加载选中标签适配器
    private val selectTagAdapterLazy =
        lazy { SelectTagAdapter() }
    private val selectTagAdapter by selectTagAdapterLazy

    // 热门标签适配器
    private val hotTagsAdapterLazy =
        lazy { HotTagsAdapter() }
    private val hotTagsAdapter by hotTagsAdapterLazy


    override fun isSwipeBackEnabled(): Boolean = !super.isSwipeBackEnabled()

    override fun createPresenter(): AddMapPackTagPresenter = AddMapPackTagPresenter()

    override fun getMenuId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.act_add_pack_tag
    }

    override fun initData() {
        // The pack must be passed under "map_pack_info".
        mPageage = getParcelable("map_pack_info")
        binding.recyclerSelect.layoutManager =
            FlexboxLayoutManager(getActivity())
        binding.recyclerSelect.adapter = selectTagAdapter
        binding.recyclerHotTag.layoutManager =
            FlexboxLayoutManager(getActivity())
        binding.recyclerHotTag.adapter = hotTagsAdapter

        hotTagsAdapter.setOnItemClickListener { adapter, view, position ->
            onHotTagClick(adapter, view, position)
        }

        // Both replies arrive through `onSuccessRespond`, told apart by their type code.
        presenter.loadTags()
        presenter.loadItemTags(mPageage.id)
    }


    override fun initView() {
        titleBar.setTitle("添加标签")
        titleBar.setRightTitleColor(ContextCompat.getColor(this,R.color.chart_color_18))
        titleBar.setRightTitle("保存")
        titleBar.setLineVisible(false)

        // 设置软键盘监听
        SoftKeyBoardListener.setListener(getActivity(), this)
        // 设置布局变化监听
        binding.llContainer.viewTreeObserver.addOnGlobalLayoutListener(this)


        selectTagAdapter.setOnItemClickListener { adapter, view, position: Int ->
            onSelectTagClick(adapter, view, position)
        }
        selectTagAdapter.addChildClickViewIds(R.id.btnClose)
        selectTagAdapter.setOnItemChildClickListener { adapter, view, position: Int ->
            onSelectTagRemove(adapter, view, position)
        }
    }


    /**
     * 点击热门标签，加入已选标签
     */
    private fun onHotTagClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val tag = adapter.data[position] as ItemTagEntityItem

        // 在开头插入标签
        selectedTags.add(0, tag)
        // The adapter is notified only once it already holds `selectedTags`. A tag tapped before
        // the pack's tags load is kept in the list and shown when `setNewInstance` runs.
        if (selectTagAdapter.data === selectedTags) {
            selectTagAdapter.notifyItemInserted(0)
        }
    }


    /**
     * 删除已经选中的标签
     */
    private fun onSelectTagRemove(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Removes the tapped entry from the adapter's data list and animates the removal.
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    /**
     * 点击数据为空的项时弹出输入框，输入的标签插入到开头
     */
    private fun onSelectTagClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the null slot opens the dialog; tapping a real tag does nothing.
        if (adapter.data[position] == null) {
            InputTextDialogFragment.Builder()
                .initialText("")
                .onConfirm { text ->
                    val tag = ItemTagEntityItem(0, name = text)
                    selectedTags.add(0, tag)
                    selectTagAdapter.notifyItemInserted(0)
                }.show(supportFragmentManager)
        }
    }

    override fun keyBoardShow(height: Int) {

    }

    override fun keyBoardHide(height: Int) {

    }

    override fun onGlobalLayout() {

    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        // The names are joined with commas, the same form `onSuccessRespond` splits when loading.
        presenter.createTag(mPageage.id, selectTagAdapter.collectDataNames().joinToString(","))
    }

    override fun onSuccessRespond(o: Any, type: Int) {
        if (o is MutableList<*>) {
            // 加载热门标签
            if (type == 1) {
                binding.recyclerHotTag.visibility =
                    if ((o as MutableList<ItemTagEntityItem>).size > 0) View.VISIBLE else View.GONE
                binding.tvHotTagTitle.visibility =
                    if (o.size > 0) View.VISIBLE else View.GONE
                hotTagsAdapter.setNewInstance(o as MutableList<ItemTagEntityItem>)
            } else {
                // 加载图包标签，只有一条数据时按逗号拆分
                if ((o as MutableList<ItemTagEntityItem>).size == 1) {
                    (o[0] as ItemTagEntityItem).name.split(",").forEach {
                        selectedTags.add(ItemTagEntityItem(0, name = it))
                    }
                }
                // The null slot is appended last, so it always sits at the end of the list.
                selectedTags.add(null)
                selectTagAdapter.setNewInstance(selectedTags)
            }
        } else {
            // A non-list reply of type 3 is treated as a finished save and closes the page.
            if (type == 3) {
                ActivityManager.finishCurrentActivity()
            }
        }
    }
}
