package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.fragment.shopping.OrderListFragment;

/**
 * Refreshes the empty state of the first orders tab.
 */
class OrdersFragmentRefreshRunnable implements Runnable {
    final GoodsOrdersActivity activity;

    OrdersFragmentRefreshRunnable(GoodsOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((OrderListFragment) activity.fragments.get(0)).updateEmptyState();
    }
}
