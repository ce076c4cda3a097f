/*
 * Turns the refresh spinner on only when fans is empty, and does nothing when there is no list
 * view.
 */
package com.zenvolio.app.activity;

class FansRefreshTask implements Runnable {

    final FansActivity activity;

    FansRefreshTask(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null)
            activity.listView.setRefreshing(activity.fans.size() == 0);
    }
}
