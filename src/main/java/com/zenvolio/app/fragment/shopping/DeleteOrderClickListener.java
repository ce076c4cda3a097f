/*
 * Runs when a delete is confirmed in a TextButtonsDialog. It closes the dialog and queues, through
 * the fragment, an IndentUpdateParam request carrying the order's id, iid and rid with status 5.
 * Success goes to DeleteOrderResponseListener; errors go to the generic MyResponseErrorListener.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.IndentUpdateParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteOrderClickListener implements View.OnClickListener {

    final OrderListFragment fragment;

    final TextButtonsDialog dialog;

    final Order order;

    DeleteOrderClickListener(OrderListFragment orderListFragment, TextButtonsDialog textButtonsDialog, Order order) {
        super();
        fragment = orderListFragment;
        dialog = textButtonsDialog;
        this.order = order;
    }

    public void onClick(View view) {
        dialog.dismiss();
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(order.getId());
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        // This status must match the value DeleteOrderResponseListener applies locally, or the
        // list would disagree with what was sent.
        param.setStatus(5);
        ApiRequest request = new ApiRequest(param, new DeleteOrderResponseListener(this, fragment.getActivity()), new MyResponseErrorListener(fragment.getActivity()));
        fragment.addRequest(request);
    }
}
