/*
 * Reloads the friend requests for the current role. The database read runs in the background and
 * stores a snapshot on the activity, and the UI-thread step copies that snapshot into the
 * displayed list.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.manager.ApplyFriendDbManager;

import java.util.List;

class NewFriendsLoadTask extends AsyncTask {
    final NewFriendsActivity activity;

    NewFriendsLoadTask(NewFriendsActivity activity) {
        super();
        this.activity = activity;
    }

    protected List<ApplyFriend> loadFriends(Object... params) {
        activity.friendsSnapshot = ApplyFriendDbManager.getInstance().getApplyFriends(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue());

        return activity.friendsSnapshot;
    }

    protected void showFriends(List<ApplyFriend> result) {
        // This uses the activity's friendsSnapshot rather than the result argument; both hold the
        // list returned by loadFriends. A null snapshot leaves the displayed list unchanged.
        if (activity.friendsSnapshot != null) {
            for (ApplyFriend friend : activity.friendsSnapshot) {
                if (friend != null) {
                    friend.setIsUnRead(1);
                }
            }

            activity.friends.clear();
            activity.friends.addAll(activity.friendsSnapshot);

            activity.adapter.notifyDataSetChanged();

            // Listeners are notified after the adapter refresh, with null rather than a single
            // entry.
            ApplyFriendDbManager.getInstance().notifyListeners((ApplyFriend) null);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadFriends(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFriends((List<ApplyFriend>) result);
    }
}
