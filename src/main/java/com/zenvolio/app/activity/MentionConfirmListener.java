/*
 * Confirm button of a MentionActivity dialog: it dismisses the dialog, finishes the activity and
 * opens the login page for the role bound to bindIid, passing false as the flag.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class MentionConfirmListener implements View.OnClickListener {
    final MentionActivity activity;
    final TextButtonsDialog dialog;

    MentionConfirmListener(MentionActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
        AppApplication.launchLoginPage(activity, AppApplication.getCurrentUserRole(activity.bindIid), false);
    }
}
