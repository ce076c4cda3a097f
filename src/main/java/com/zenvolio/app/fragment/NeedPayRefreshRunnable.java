/*
 * Posted by NeedPayListFragment after its view is created, it puts the list into its refreshing
 * state for the first load.
 */
package com.zenvolio.app.fragment;

class NeedPayRefreshRunnable implements Runnable {
    final NeedPayListFragment fragment;

    NeedPayRefreshRunnable(NeedPayListFragment needPayListFragment) {
        fragment = needPayListFragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(true);
    }
}
