/*
 * Supplies ViewPager2 pages for a label list. Page 0 is always a recommendation list, and every
 * later page shows new-and-hot content for the label at that index.
 */
package com.dalvano.nest_tree.module_recommed.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvano.nest_tree.common_entiy.chart.LableLisfEntityItem
import com.dalvano.nest_tree.module_recommed.fg.NewAndHotFragment
import com.dalvano.nest_tree.module_recommed.fg.RecommedListFragment
import kotlin.properties.Delegates

class RecommedPagerAdapter(fragmentActivity: FragmentManager, labeList: List<LableLisfEntityItem>, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentActivity,lifecycle) {

    private val labelList: List<LableLisfEntityItem> = labeList

    /**
     * The page count is fixed to the list size at construction, so later changes to the caller's
     * list do not change it.
     */
    private var mFragmentListSize: Int by Delegates.notNull()
    init {
        mFragmentListSize = labeList.size
    }
    override fun createFragment(position: Int): Fragment {
       return if(position ==0){
           RecommedListFragment.newInstance(String())
       }else{
           // Position 2 gets labelList[2].id, so positions map one-to-one onto list indices.
           NewAndHotFragment.newInstance(labelList[position].id)
       }

    }

    override fun getItemCount(): Int {
        return mFragmentListSize
    }
}
