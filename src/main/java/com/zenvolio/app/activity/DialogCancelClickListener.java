/*
 * Cancel button handler for a text-buttons dialog on the group chat settings screen. Its click
 * only dismisses the dialog; the held activity is not touched.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCancelClickListener implements View.OnClickListener {

    private final GroupChatSettingActivity activity;

    private final TextButtonsDialog dialog;

    DialogCancelClickListener(GroupChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
