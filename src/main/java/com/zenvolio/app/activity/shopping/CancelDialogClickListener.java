/*
 * Dialog button listener for OrderDetailActivity that only dismisses its TextButtonsDialog. The
 * activity reference is stored but not used on click.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogClickListener implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final TextButtonsDialog   dialog;

    CancelDialogClickListener(OrderDetailActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
