/*
 * Builds one StickerImgFragment per sticker tag for a ViewPager2 and passes that fragment the
 * tag's id. The page count comes from the tag list's size when the adapter is created.
 */
package com.dalvano.nest_tree.module_make.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalvano.nest_tree.common_entiy.chart.StickerImgTagEntityItem
import com.dalvano.nest_tree.module_make.fg.StickerImgFragment

import kotlin.properties.Delegates

/**
 * 根据贴纸标签列表为每个标签创建对应的 StickerImgFragment。
 */
class StickerImgVpAdapter(
    fragmentActivity:FragmentManager,
    private val labeList:List<StickerImgTagEntityItem>,
    lifecycle: Lifecycle
):
    FragmentStateAdapter(fragmentActivity,lifecycle) {
    /**
     * Set once in init, so the page count stays at the list's original size even if the list is
     * changed later.
     */
    private var mFragmentListSize:Int by Delegates.notNull()
    init {
        mFragmentListSize = labeList.size
    }
    override fun createFragment(position: Int): Fragment {
        return StickerImgFragment.newInstance(labeList[position].id)
    }

    override fun getItemCount(): Int {
        return mFragmentListSize
    }
}
