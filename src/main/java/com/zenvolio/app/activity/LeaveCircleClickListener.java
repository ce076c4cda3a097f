package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * The confirm button reloads the club detail first and dismisses the dialog afterwards.
 */
class LeaveCircleClickListener implements View.OnClickListener {

    final CircleDetailsActivity activity;
    final TextButtonsDialog dialog;

    LeaveCircleClickListener(CircleDetailsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.loadClubDetail();
        dialog.dismiss();
    }
}
