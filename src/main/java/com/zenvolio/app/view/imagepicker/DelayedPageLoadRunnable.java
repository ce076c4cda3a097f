/*
 * Posted with a 2000 ms delay by ImagePageChangeListener.onPageSelected. If a later page change
 * has raised hintShowCount past the captured value, run does nothing, so only the latest hint gets
 * hidden.
 */
package com.zenvolio.app.view.imagepicker;

class DelayedPageLoadRunnable implements Runnable {
    final ImagePageChangeListener parent;
    final int position;

    DelayedPageLoadRunnable(ImagePageChangeListener imagePageChangeListener, int hintCount) {
        this.parent = imagePageChangeListener;
        this.position = hintCount;
    }

    @Override
    public void run() {
        if (this.position == this.parent.activity.hintShowCount) {
            this.parent.activity.hideIndexHint();
        }
    }
}
