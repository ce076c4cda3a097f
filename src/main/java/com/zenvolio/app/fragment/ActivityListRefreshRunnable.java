package com.zenvolio.app.fragment;

/**
 * Starts the list's refresh once the fragment's list has laid out, which triggers the first load.
 */
class ActivityListRefreshRunnable implements Runnable {

    final ActivityListFragment fragment;

    ActivityListRefreshRunnable(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(true);
    }
}
