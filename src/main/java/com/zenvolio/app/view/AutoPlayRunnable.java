/*
 * Runs one auto-play step for a BannerView: while playing is true, it moves the pager forward one
 * page and queues the next step.
 */
package com.zenvolio.app.view;

class AutoPlayRunnable implements Runnable {

    final BannerView bannerView;

    AutoPlayRunnable(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        if (bannerView.playing) {
            bannerView.viewPager.setCurrentItem(bannerView.viewPager.getCurrentItem() + 1);
            bannerView.scheduleNextPage();
        }
    }
}
