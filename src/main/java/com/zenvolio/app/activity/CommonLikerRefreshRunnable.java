package com.zenvolio.app.activity;

/**
 * Shows the empty state when the adapter holds no items, and only if the list view exists.
 */
class CommonLikerRefreshRunnable implements Runnable {

    final CommonLikerActivity activity;

    CommonLikerRefreshRunnable(CommonLikerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null) {
            activity.listView.showEmpty(activity.adapter.getCount() == 0);
        }
    }
}
