/*
 * Confirm handler for the leave-group dialog. It starts the remote quit through the activity, then
 * closes the dialog without waiting for the outcome.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class LeaveGroupClickListener implements View.OnClickListener {

    private final GroupChatSettingActivity activity;

    private final TextButtonsDialog dialog;

    LeaveGroupClickListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.quitGroupRemote();
        dialog.dismiss();
    }
}
