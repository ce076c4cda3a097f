/*
 * Scroller that makes every scroll take the same time. Both startScroll overloads forward to the
 * five-argument base method with the duration field, so any view scrolling with it moves at that
 * fixed speed.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    /**
     * Milliseconds, in the unit Scroller expects. It is set only here.
     */
    private int duration = 500;

    final RecommendWordsActivity activity;

    public FixedDurationScroller(RecommendWordsActivity activity,Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.activity = activity;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use Scroller's default duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    // the requested duration is ignored in favour of the fixed one
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
