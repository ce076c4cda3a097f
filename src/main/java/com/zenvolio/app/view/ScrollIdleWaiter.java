/*
 * Blocks the running thread until a TabPageIndicator stops scrolling, reading getScrollX every 50
 * ms and returning once two readings match.
 */
package com.zenvolio.app.view;

class ScrollIdleWaiter implements Runnable {

    final TabPageIndicator indicator;
    int lastScrollX;

    ScrollIdleWaiter(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        do {
            lastScrollX = indicator.getScrollX();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (indicator.getScrollX() != lastScrollX);
    }
}
