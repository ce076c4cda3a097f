/*
 * Click handler for a TextButtonsDialog shown by the order list fragment. It only dismisses that
 * dialog; no request or order change follows.
 */
package com.zenvolio.app.fragment.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogListener implements View.OnClickListener {

    final OrderListFragment fragment;

    final TextButtonsDialog dialog;

    DismissDialogListener(OrderListFragment orderListFragment, TextButtonsDialog textButtonsDialog) {
        super();
        fragment = orderListFragment;
        dialog = textButtonsDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
