/*
 * A Scroller that ignores any requested duration and runs every scroll over its own
 * scrollDuration, which is 1500 ms unless setScrollDuration changes it; BannerView installs it in
 * its pager with 300 ms.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    final BannerView bannerView;

    public FixedDurationScroller(BannerView bannerView, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.bannerView = bannerView;
    }

    private int scrollDuration = 1500;

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /**
     * The caller's explicit duration is discarded here too, so every page change takes the same
     * time.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

}
