/*
 * Supplies the two feed tabs of a CircleFragment, creating each page on first request and caching
 * it in owner.pages, so later calls return the same instance.
 */
package com.zenvolio.app.fragment;

public class SearchTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private String[] titles = {"最新", "关注"};
    final CircleFragment owner;

    public SearchTabAdapter(CircleFragment owner, android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = owner;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Position 0 gets tab type 6 and position 1 gets tab type 0; owner.pages must have at
        // least two slots.
        if (owner.pages[position] == null) {
            if (position == 0) {
                owner.pages[position] = new InterestingFeedFragment();
                ((InterestingFeedFragment) owner.pages[0]).setTabType(6);
            } else if (position == 1) {
                owner.pages[position] = new InterestingFeedFragment();
                ((InterestingFeedFragment) owner.pages[1]).setTabType(0);
            }

        }
        return owner.pages[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
