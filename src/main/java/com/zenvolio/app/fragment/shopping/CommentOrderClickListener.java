/*
 * Action-button listener for status-4 order rows. It hands the order captured when the row was
 * bound to the fragment's openComment, reached through the adapter.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;

class CommentOrderClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    CommentOrderClickListener(OrderListAdapter orderListAdapter, Order order) {
        super();
        adapter = orderListAdapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.openComment(order);
    }
}
