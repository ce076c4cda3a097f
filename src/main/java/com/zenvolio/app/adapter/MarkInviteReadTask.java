/*
 * Runs off the main thread after a successful club-invite agreement. It sets the entry's unread
 * field to 1 and saves it through ApplyFriendDbManager.updateFriendRead.
 */
package com.zenvolio.app.adapter;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.ApplyFriendDbManager;

class MarkInviteReadTask extends AsyncTask<Object, Object, Object> {
    final ClubInviteAgreeListener listener;
    MarkInviteReadTask(ClubInviteAgreeListener listener){
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        listener.friend.setIsUnRead(1);
        ApplyFriendDbManager.getInstance().updateFriendRead(listener.friend);
        return null;
    }
}
