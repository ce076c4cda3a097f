/*
 * Scroller that ignores any duration a caller passes: both startScroll overloads run for the
 * duration field, 1500ms until setDuration changes it, which affects only scrolls started
 * afterwards.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class HomeAdvScroller extends Scroller {
    final HomeAdvPager fhisPager;
    private int duration = 1500;

    public HomeAdvScroller(HomeAdvPager pager, Context context, Interpolator interpolator) {
        super(context, interpolator);
        fhisPager = pager;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * The four-argument form, whose default duration Scroller would otherwise choose, is sent to
     * the same field.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
