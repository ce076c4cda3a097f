/*
 * Pager adapter for the orders screen: it serves a fixed list of OrderListFragment pages, one per
 * position, and takes each tab title from the activity's static tabTitles array.
 */
package com.zenvolio.app.activity.shopping;

import java.util.List;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zenvolio.app.fragment.shopping.OrderListFragment;

class OrdersPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<OrderListFragment> fragments;

    final GoodsOrdersActivity activity;

    public OrdersPagerAdapter(GoodsOrdersActivity activity, FragmentManager fm,
                              List<OrderListFragment> fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read with the same position as the pages, so tabTitles needs at least as many
        // entries as the fragment list.
        return GoodsOrdersActivity.tabTitles[position];
    }

}
