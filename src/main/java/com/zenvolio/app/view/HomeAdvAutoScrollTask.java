/*
 * While pager.autoScrolling holds, each run advances the ViewPager one page and reschedules
 * through scheduleAutoScroll, repeating until the flag clears.
 */
package com.zenvolio.app.view;

class HomeAdvAutoScrollTask implements Runnable {
    final HomeAdvPager pager;

    HomeAdvAutoScrollTask(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.autoScrolling) {
            pager.viewPager.setCurrentItem(pager.viewPager.getCurrentItem() + 1);
            pager.scheduleAutoScroll();
        }
    }
}
