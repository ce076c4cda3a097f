/*
 * Dialog button listener that calls OrderDetailActivity.invalidateOrder and then dismisses its
 * TextButtonsDialog, so the action is started before the dialog closes.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CheckDialogClickListener implements android.view.View.OnClickListener {

    final OrderDetailActivity activity;
    final TextButtonsDialog   dialog;

    CheckDialogClickListener(OrderDetailActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.invalidateOrder();
        dialog.dismiss();
    }
}
