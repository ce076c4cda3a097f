/*
 * Cancel button of the delete dialog opened by a long press in the new-friends list. It only
 * dismisses the dialog, leaving the list and database unchanged.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NewFriendsCancelClickListener implements View.OnClickListener {
    final NewFriendsLongClickListener outerListener;
    final TextButtonsDialog dialog;

    NewFriendsCancelClickListener(NewFriendsLongClickListener outerListener, TextButtonsDialog dialog) {
        super();
        this.outerListener = outerListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
