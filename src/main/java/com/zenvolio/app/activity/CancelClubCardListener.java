package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * "No" of the send-club-card dialog: closes the dialog and stays on the club list.
 */
class CancelClubCardListener implements View.OnClickListener {

    final MyClubActivity activity;
    final TextButtonsDialog dialog;

    CancelClubCardListener(MyClubActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
