/*
 * Delete-button listener for status-9 order rows. It passes the order captured at bind time to the
 * fragment's confirmDelete, the same call the other delete listeners make.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;

class DeleteCompletedOrderClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    DeleteCompletedOrderClickListener(OrderListAdapter orderListAdapter, Order order) {
        super();
        adapter = orderListAdapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.confirmDelete(order);
    }
}
