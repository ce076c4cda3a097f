/*
 * Cancel button of the video share dialog: it only dismisses the dialog, leaving the activity open
 * with no result set and nothing sent.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareVideoCancelListener implements View.OnClickListener {

    final GroupChatListActivity activity;

    final TextButtonsDialog dialog;

    ShareVideoCancelListener(GroupChatListActivity activity,TextButtonsDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
