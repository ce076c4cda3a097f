/*
 * Posted 500 ms after onInit, it starts the refreshing state only when no mates are shown yet and
 * clears it otherwise.
 */
package com.zenvolio.app.fragment;

class MateRefreshRunnable implements Runnable {
    final MateListFragment fragment;

    MateRefreshRunnable(MateListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(fragment.mates==null || fragment.mates.size()==0);
    }
}
