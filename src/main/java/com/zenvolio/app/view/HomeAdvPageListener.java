/*
 * Updates HomeAdvPager's selected dot as pages change.
 */
package com.zenvolio.app.view;

import android.support.v4.view.ViewPager;

class HomeAdvPageListener implements ViewPager.OnPageChangeListener {
    final HomeAdvPager pager;

    HomeAdvPageListener(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps the pager position onto an ad index, so position 5 with 2 ads gives dot
        // 1; the size check avoids dividing by zero.
        if (pager.advList.size() > 0) {
            pager.setChooseDot(position % pager.advList.size());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
