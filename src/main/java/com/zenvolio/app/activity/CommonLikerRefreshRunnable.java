package com.zenvolio.app.activity;

/**
 * Starts a refresh of the likers, scrolling to show it when the adapter holds no items, and only
 * if the list view exists.
 */
class CommonLikerRefreshRunnable implements Runnable {

    final CommonLikerActivity activity;

    CommonLikerRefreshRunnable(CommonLikerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null) {
            activity.listView.setRefreshing(activity.adapter.getCount() == 0);
        }
    }
}
