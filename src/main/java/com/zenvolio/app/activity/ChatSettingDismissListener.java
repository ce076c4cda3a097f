/*
 * Click handler for a chat-setting TextButtonsDialog button that only closes the dialog it was
 * built with, leaving the activity's state and data untouched.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ChatSettingDismissListener implements View.OnClickListener {
    final ChatSettingActivity chatSettingActivity;
    final TextButtonsDialog dialog;

    ChatSettingDismissListener(ChatSettingActivity chatSettingActivity, TextButtonsDialog dialog) {
        this.chatSettingActivity = chatSettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
