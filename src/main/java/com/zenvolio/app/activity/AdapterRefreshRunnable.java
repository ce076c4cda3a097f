/*
 * Runnable that redraws the chat activity's list through its adapter, and does nothing when the
 * adapter is still null.
 */
package com.zenvolio.app.activity;

class AdapterRefreshRunnable implements Runnable {
    final ChatActivity activity;

    AdapterRefreshRunnable(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
