/*
 * Supplies the three part pages of a ViewPager2: PartsBodyFragment at position 0,
 * PartsFaceFragment at position 1, and PartsDecorateFragment for every other position, with the
 * page count read from the integer resource number_3.
 */
package com.dalvano.nest_tree.module_make.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_make.R
import com.dalvano.nest_tree.module_make.fg.PartsBodyFragment
import com.dalvano.nest_tree.module_make.fg.PartsDecorateFragment
import com.dalvano.nest_tree.module_make.fg.PartsFaceFragment

class MakePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PartsBodyFragment.newInstance()
            1 -> PartsFaceFragment.newInstance()
            else -> PartsDecorateFragment.newInstance()
        }
    }

    /**
     * Every position from 2 upward maps to PartsDecorateFragment, so a count above three would
     * repeat that page.
     */
    override fun getItemCount(): Int {
        return ResLoaderUtils.getInteger(R.integer.number_3)
    }

}
