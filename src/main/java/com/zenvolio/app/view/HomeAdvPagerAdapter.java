/*
 * Pager adapter over pager.advList that loops without end: with two or more entries it reports
 * Integer.MAX_VALUE pages and maps each position back into the list. Views come from the two lists
 * in pager.imageViewLists, picked by which lap of advList a position falls in, so one entry shown
 * at two nearby positions, such as positions 0 and 2 with two entries, uses two different view
 * instances.
 */
package com.zenvolio.app.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class HomeAdvPagerAdapter extends PagerAdapter {
    final HomeAdvPager pager;

    HomeAdvPagerAdapter(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.advList.size() > 1 ? Integer.MAX_VALUE : pager.advList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object;
        if (pager.advList.size() == 1) {
            container.addView(pager.imageViewLists[position / pager.advList.size() % 2].get(0));
            object = pager.imageViewLists[position % 2].get(0);
        } else {
            // Example with 3 entries at position 7: lap 7/3 = 2, list 2 % 2 = 0, item 7 % 3 = 1;
            // destroyItem repeats this mapping, so it removes the same view.
            container.addView(pager.imageViewLists[position / pager.advList.size() % 2].get(position % pager
                    .advList.size()));
            object = pager.imageViewLists[position / pager.advList.size() % 2].get(position % pager.advList
                    .size());
        }
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (pager.advList.size() == 1) {
            container.removeView(pager.imageViewLists[position / pager.advList.size() % 2]
                    .get(0));
        } else {
            container.removeView(pager.imageViewLists[position / pager.advList.size() % 2].get(position % pager
                    .advList.size()));
        }
    }
}
