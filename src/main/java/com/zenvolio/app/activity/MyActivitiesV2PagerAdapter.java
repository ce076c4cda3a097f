/*
 * Pager adapter for MyActivitiesActivityV2 that reads pages from the activity's fragments list and
 * titles from tabTitles at the same index. The page count comes from fragments alone, so tabTitles
 * needs at least as many entries.
 */
package com.zenvolio.app.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class MyActivitiesV2PagerAdapter extends FragmentPagerAdapter {
    final MyActivitiesActivityV2 activity;

    public MyActivitiesV2PagerAdapter(MyActivitiesActivityV2 activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) activity.tabTitles.get(position);
    }
}
