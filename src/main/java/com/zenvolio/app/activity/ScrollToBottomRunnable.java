/*
 * Runnable that selects the last list row, so the newest message in ChatActivity comes into view.
 */
package com.zenvolio.app.activity;

class ScrollToBottomRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
