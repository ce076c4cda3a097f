/*
 * Confirm button of the delete dialog. It closes the dialog, deletes the pressed entry from the
 * database, removes it from the in-memory list and refreshes the adapter.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.database.manager.ApplyFriendDbManager;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NewFriendsDeleteClickListener implements View.OnClickListener {
    final NewFriendsLongClickListener outerListener;
    final TextButtonsDialog dialog;
    final int position;

    NewFriendsDeleteClickListener(NewFriendsLongClickListener outerListener, TextButtonsDialog dialog, int position) {
        super();
        this.outerListener = outerListener;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // The database delete reads the entry before remove(position) drops it. In the reverse
        // order, a different entry, or none, would be passed.
        ApplyFriendDbManager.getInstance().deleteFriend(
                outerListener.activity.friends.get(position));

        outerListener.activity.friends.remove(position);

        outerListener.activity.adapter.notifyDataSetChanged();
    }
}
