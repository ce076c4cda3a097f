/*
 * Runnable that jumps ChatActivity's list to its final row by selecting count minus one.
 */
package com.zenvolio.app.activity;

class ScrollToBottomLateRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomLateRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
