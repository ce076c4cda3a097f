/*
 * Advances the banner pager by one page per auto-slide tick, on the UI thread. It reads and
 * updates the activity's totalPages as the shared current-page counter, and does nothing when
 * there are zero or one images.
 */
package com.zenvolio.app.activity.shopping;

class ScrollTickRunnable implements Runnable {

    final AutoScrollRunnable scroller;
    ScrollTickRunnable(AutoScrollRunnable runnable) {
        scroller = runnable;
    }

    @Override
    public void run() {
        if (scroller.activity.headerTexts.size() != 0 && scroller.activity.headerTexts.size() != 1) {
            // wrap around at the end of the pager's virtual page range
            if (scroller.activity.totalPages == 9999) {
                scroller.activity.totalPages = 0;
            } else {
                scroller.activity.totalPages++;
            }
            // The jump back to page 0 happens without animation; every other move animates.
            scroller.activity.viewPager.setCurrentItem(scroller.activity.totalPages, scroller.activity.totalPages != 0);
        }
    }
}
