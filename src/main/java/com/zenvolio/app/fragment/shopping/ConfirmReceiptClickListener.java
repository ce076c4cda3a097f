/*
 * Used for status-3 order rows: it opens a two-button TextButtonsDialog asking to confirm receipt.
 * The no button only dismisses the dialog through OrderCancelDialogListener. The yes button goes
 * through ConfirmReceiptYesListener, which reads this listener's adapter and order.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmReceiptClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    ConfirmReceiptClickListener(OrderListAdapter orderListAdapter, Order order) {
        super();
        adapter = orderListAdapter;
        this.order = order;
    }

    public void onClick(View view) {
        TextButtonsDialog dialog = (new TextButtonsDialog()).show(adapter.fragment.getActivity());
        dialog.setTitleText("是否确认收货");
        dialog.addTextButton("否", new OrderCancelDialogListener(this, dialog));
        dialog.addTextButton("是", new ConfirmReceiptYesListener(this, dialog));
    }
}
