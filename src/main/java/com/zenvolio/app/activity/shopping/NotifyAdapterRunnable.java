/*
 * Refreshes the message list; onBusinessMessage posts it to the activity's handler after inserting
 * a message.
 */
package com.zenvolio.app.activity.shopping;

class NotifyAdapterRunnable implements Runnable {

    BusinessMessageActivity activity;

    public NotifyAdapterRunnable(BusinessMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
    }
}
