/*
 * Runnable that asks the order list fragment at the stored index to update its empty state; the
 * index must lie within the activity's fragments list.
 */
package com.zenvolio.app.activity.shopping;


class OrdersFragmentRefreshAtRunnable implements Runnable {

    final GoodsOrdersActivity activity;
    final int index;

    OrdersFragmentRefreshAtRunnable(GoodsOrdersActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.fragments.get(index).updateEmptyState();
    }
}
