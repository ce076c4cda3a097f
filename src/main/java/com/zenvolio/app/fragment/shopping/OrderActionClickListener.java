/*
 * Listener for the pay button on status-1 order rows. A tap passes the row's order to the
 * fragment's showPayDialog.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;

class OrderActionClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    OrderActionClickListener(OrderListAdapter orderListAdapter, Order order) {
        super();
        adapter = orderListAdapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.showPayDialog(order);
    }
}
