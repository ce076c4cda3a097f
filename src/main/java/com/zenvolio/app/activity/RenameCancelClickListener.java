/*
 * Cancel button handler for the group rename input dialog. It only dismisses the dialog, so the
 * typed name is dropped and no request is sent.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class RenameCancelClickListener implements View.OnClickListener {

    private final GroupChatSettingActivity activity;

    private final InputDialog dialog;

    RenameCancelClickListener(GroupChatSettingActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
