/*
 * Runs off the main thread after a successful club-member accept. It sets the entry's unread field
 * to 1 and writes that through ApplyFriendDbManager.updateFriendRead.
 */
package com.zenvolio.app.adapter;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.ApplyFriendDbManager;

class MarkFriendReadTask extends AsyncTask<Object, Object, Object> {
    final ClubMembersAcceptListener listener;
    MarkFriendReadTask(ClubMembersAcceptListener listener){
        this.listener = listener;
    }
    @Override
    protected Object doInBackground(Object... params) {
        listener.friend.setIsUnRead(1);
        ApplyFriendDbManager.getInstance().updateFriendRead(listener.friend);
        return null;
    }
}
