/*
 * Click listener that only dismisses the given dialog; the search activity it holds is not
 * touched, so search state and history stay as they were.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCancelListener implements View.OnClickListener {

    final OutdoorSearchActivity searchActivity;
    final TextButtonsDialog dialog;

    DialogCancelListener(OutdoorSearchActivity activity, TextButtonsDialog textButtonsDialog) {
        this.searchActivity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
