/*
 * Cancel button of a history-clearing confirmation dialog; it only dismisses the dialog, so no
 * history is deleted and the held activity is not used.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearHistoryCancelListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;
    final TextButtonsDialog dialog;

    ClearHistoryCancelListener(OutdoorSearchActivity activity, TextButtonsDialog textButtonsDialog) {
        this.searchActivity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
