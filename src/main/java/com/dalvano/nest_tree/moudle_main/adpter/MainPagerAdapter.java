/*
 * Supplies ViewPager2 with pages taken from a fragment list that it shares by reference with its
 * caller.
 */
package com.dalvano.nest_tree.moudle_main.adpter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvano.nest_tree.lib_base.act.BaseFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentStateAdapter {
    private List<BaseFragment> fragmentList;


    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for each position; no new fragment is created.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3, not the list size, so the list needs at least 3 fragments.
        return 3;
    }
}
