package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;

/**
 * Pay button for one order. It opens the fragment's payment choice dialog.
 */
class OrderActionClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    OrderActionClickListener(OrderListAdapter orderlistadapter, Order order) {
        super();
        adapter = orderlistadapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.showPayDialog(order);
    }
}
