/*
 * Confirm button handler for a dialog on the bind-account screen: it closes the dialog, then asks
 * the activity to unbind the payment account for its current interest and role ids.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class BindThreeMoneyConfirmListener implements View.OnClickListener{

    BindThreeMoneyAccountActivity activity;
    TextButtonsDialog dialog;

    public BindThreeMoneyConfirmListener(BindThreeMoneyAccountActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.unbindPayAccount(activity.interestId, activity.roleId);
    }
}
