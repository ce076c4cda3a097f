/*
 * Marks the entry at the activity's selectedPosition as read in the database on a background
 * thread. It returns nothing for the UI thread to apply.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.manager.ApplyFriendDbManager;

class NewFriendsDeleteTask extends AsyncTask<Object, Object, Object> {
    final NewFriendsActivity activity;

    NewFriendsDeleteTask(NewFriendsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ApplyFriendDbManager.getInstance().updateFriendRead(
                activity.friends.get(activity.selectedPosition));

        return null;
    }
}
