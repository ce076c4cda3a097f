package com.zenvolio.app.activity.shopping;

import android.view.View;

/**
 * Redraws the conversation list on the main thread after a business message changed it, and
 * shows the empty hint only while there is no conversation.
 */
class SessionRefreshRunnable implements Runnable {
    final BusinessSessionActivity activity;

    SessionRefreshRunnable(BusinessSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
