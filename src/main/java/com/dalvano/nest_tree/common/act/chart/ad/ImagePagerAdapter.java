/*
 * Supplies fragments from an in-memory list to a ViewPager. The constructor attaches this adapter
 * to the given pager, stores the pager, view positions and position, then hands the string data to
 * setData. The private setFragmentList replaces the list and calls notifyDataSetChanged, so the
 * pager asks getCount and getItem again.
 */
package com.dalvano.nest_tree.common.act.chart.ad;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public  class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager pager;
    private ArrayList<String> viewPositions = new ArrayList<>();
    private int position;

    public ImagePagerAdapter(FragmentManager fm, List<String> datas, ViewPager pager, ArrayList<String> viewPositions, int position) {
        super(fm);
        this.pager = pager;
        pager.setAdapter(this);
        this.viewPositions = viewPositions;
        this.position=position;
        setData(datas);

    }

    public void setData(List<String> dataList) {
    }

    private void setFragmentList(ArrayList<Fragment> fragmentList) {
        if (fragments != null) {
            fragments.clear();
        }
        this.fragments = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments ==null?0: fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as removed on notifyDataSetChanged, so all pages
        // are rebuilt through getItem.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
