/*
 * Click handler that dismisses the TextButtonsDialog it was built with and does nothing else. Both
 * references are fixed at construction, and the click does not touch the activity.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogListener2 implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;

    CancelDialogListener2(GroupChatListActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
