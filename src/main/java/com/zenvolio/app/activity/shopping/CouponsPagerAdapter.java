/*
 * Feeds CouponsListActivity's view pager with the given list of CouponListFragment pages. Each
 * page is titled from the activity's TAB_TITLES string resources at the same index.
 */
package com.zenvolio.app.activity.shopping;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zenvolio.app.fragment.shopping.CouponListFragment;

import java.util.List;

class CouponsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final CouponsListActivity activity;
    private List<CouponListFragment> fragments;

    public CouponsPagerAdapter(CouponsListActivity couponsListActivity, FragmentManager fragmentManager, List list) {
        super(fragmentManager);
        activity = couponsListActivity;
        fragments = list;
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
        // TAB_TITLES needs at least as many entries as the fragment list, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        return activity.getString(CouponsListActivity.TAB_TITLES[position]);
    }
}
