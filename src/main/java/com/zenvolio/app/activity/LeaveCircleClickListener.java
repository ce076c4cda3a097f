package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * The confirm button sends the leave request first and dismisses the dialog afterwards.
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
        activity.leaveCircle();
        dialog.dismiss();
    }
}
