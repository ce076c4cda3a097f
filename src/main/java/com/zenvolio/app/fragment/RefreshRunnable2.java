/*
 * Posted by ActivityListFragment2 to put its pull-to-refresh list into the refreshing state.
 */
package com.zenvolio.app.fragment;

class RefreshRunnable2 implements Runnable {

    final ActivityListFragment2 fragment;

    RefreshRunnable2(ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(true);
    }
}
