/*
 * Cancel button of a MyClubActivity dialog; it only dismisses the dialog it was built with and
 * leaves the activity untouched.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class MyClubDialogCancelListener implements View.OnClickListener {
    final MyClubActivity activity;
    final TextButtonsDialog dialog;

    MyClubDialogCancelListener(MyClubActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
