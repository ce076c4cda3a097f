/*
 * Turns the refresh indicator on when no activities are loaded and off otherwise; a null list
 * counts as empty.
 */
package com.zenvolio.app.fragment;

class RefreshIndicatorRunnable implements Runnable {
    final EventFragment fragment;

    RefreshIndicatorRunnable(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(fragment.activities == null || fragment.activities.size() == 0);
    }
}
