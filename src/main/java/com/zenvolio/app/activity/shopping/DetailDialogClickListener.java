/*
 * Dialog button listener that calls OrderDetailActivity.confirmDelivery and then dismisses its
 * TextButtonsDialog, so the request starts before the dialog closes.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DetailDialogClickListener implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final TextButtonsDialog   dialog;

    DetailDialogClickListener(OrderDetailActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelivery();
        dialog.dismiss();
    }
}
