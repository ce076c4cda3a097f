/*
 * Runnable that shows the likers list's refreshing indicator while no likers are loaded and clears
 * it otherwise; it does nothing if the list view is null.
 */
package com.zenvolio.app.activity.shopping;

class LikerEmptyStateRunnable implements Runnable {

    final GoodsLikerActivity activity;

    LikerEmptyStateRunnable(GoodsLikerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null)
            activity.listView.setRefreshing(activity.likers.size() == 0);
    }
}
