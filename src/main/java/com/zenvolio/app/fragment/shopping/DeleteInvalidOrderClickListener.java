/*
 * Delete-button listener for status-11 order rows. It passes the order captured at bind time to
 * the fragment's confirmDelete, as the other delete listeners do.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;

class DeleteInvalidOrderClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    DeleteInvalidOrderClickListener(OrderListAdapter orderListAdapter, Order order) {
        super();
        adapter = orderListAdapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.confirmDelete(order);
    }
}
