/*
 * Runnable that selects the last row of ChatActivity's list, moving the list to its end when run.
 */
package com.zenvolio.app.activity;

class ScrollToBottomDelayedRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomDelayedRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
