/*
 * Delete-button listener for status-6 order rows. It passes the order captured at bind time to the
 * fragment's confirmDelete, as the other delete listeners do.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;

class DeleteExpiredOrderClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    DeleteExpiredOrderClickListener(OrderListAdapter orderListAdapter, Order order) {
        super();
        adapter = orderListAdapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.confirmDelete(order);
    }
}
