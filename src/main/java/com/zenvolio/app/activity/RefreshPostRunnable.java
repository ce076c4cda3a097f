/*
 * Runnable posted by PullDownRefreshListener that tells the pull-to-refresh list its refresh has
 * finished.
 */
package com.zenvolio.app.activity;

class RefreshPostRunnable implements Runnable {
    final PullDownRefreshListener listener;

    RefreshPostRunnable(PullDownRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.selectedActivity.listView.onRefreshComplete();
    }
}
