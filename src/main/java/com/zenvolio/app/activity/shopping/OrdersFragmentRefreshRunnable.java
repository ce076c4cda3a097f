/*
 * Runnable that has the first order list fragment, at index 0, update its empty state.
 */
package com.zenvolio.app.activity.shopping;


class OrdersFragmentRefreshRunnable implements Runnable {
    final GoodsOrdersActivity activity;

    OrdersFragmentRefreshRunnable(GoodsOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fragments.get(0).updateEmptyState();
    }
}
