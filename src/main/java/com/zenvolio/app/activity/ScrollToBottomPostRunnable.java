/*
 * Runnable that scrolls ChatActivity's list to the bottom by selecting its last row.
 */
package com.zenvolio.app.activity;

class ScrollToBottomPostRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomPostRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
