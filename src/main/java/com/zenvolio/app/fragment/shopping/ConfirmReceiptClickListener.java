package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Asks for confirmation before marking the order as received.
 */
class ConfirmReceiptClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    final Order order;

    ConfirmReceiptClickListener(OrderListAdapter orderlistadapter, Order order) {
        super();
        adapter = orderlistadapter;
        this.order = order;
    }

    public void onClick(View view) {
        // The dialog is shown first, then its title and buttons are added.
        TextButtonsDialog textbuttonsdialog = (new TextButtonsDialog()).show(adapter.fragment.getActivity());
        textbuttonsdialog.setTitleText("是否确认收货");
        // Buttons are added in display order: "否" first, then "是".
        textbuttonsdialog.addTextButton("否", new OrderCancelDialogListener(this, textbuttonsdialog));
        textbuttonsdialog.addTextButton("是", new ConfirmReceiptYesListener(this, textbuttonsdialog));
    }
}
