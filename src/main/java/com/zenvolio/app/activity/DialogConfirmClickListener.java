/*
 * Confirm button handler for a text-buttons dialog on the group chat settings screen. Like the
 * cancel handler, its click only dismisses the dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogConfirmClickListener implements View.OnClickListener {

    private final GroupChatSettingActivity activity;

    private final TextButtonsDialog dialog;

    DialogConfirmClickListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
