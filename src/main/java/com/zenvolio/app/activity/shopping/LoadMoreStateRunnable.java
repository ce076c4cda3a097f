/*
 * Turns the list's refreshing indicator on only while no recommendations are loaded. If listView
 * is null, nothing happens.
 */
package com.zenvolio.app.activity.shopping;

class LoadMoreStateRunnable implements Runnable {

    final RecommendWordsActivity activity;
    LoadMoreStateRunnable(RecommendWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null) {
            activity.listView.setRefreshing(activity.recommendList.size() == 0);
        }
    }
}
