/*
 * Payment check for ConfirmOrderActivity. When it runs, the order is marked paid if payDone is
 * set; otherwise openDetailAndFinish is called.
 */
package com.zenvolio.app.activity.shopping;

class PayCheckRunnable implements Runnable {
    final ConfirmOrderActivity activity;

    PayCheckRunnable(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.payDone) {
            activity.markOrderPaid();
            return;
        } else {
            activity.openDetailAndFinish();
            return;
        }
    }
}
