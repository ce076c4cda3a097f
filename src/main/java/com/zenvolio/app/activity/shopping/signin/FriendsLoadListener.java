/*
 * Handles the friends list fetched for BuyerLoginActivity. An empty or absent list ends the login
 * at once; otherwise a ContactSyncTask processes the friends in the background.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class FriendsLoadListener extends MyResponseListener {
    final BuyerLoginActivity activity;

    FriendsLoadListener(BuyerLoginActivity activity, Context context, boolean isShowProgress) {
        super(context, isShowProgress);
        this.activity = activity;
    }

    public void handleFriendsResponse(FriendsAllResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            ArrayList resolvedFriends = new ArrayList();
            List<RoleFriend> friends = response.getFriends();
            // Null and empty lists are treated alike: progress is dismissed and onLoginFinished
            // runs with no sync.
            if (friends == null || friends.size() == 0) {
                this.activity.dismissProgress();
                this.activity.onLoginFinished();
                return;
            }
            // The task is kept in activity.roleTask and receives this listener, the raw friends
            // and the empty resolvedFriends list to fill.
            CommonUtils.executeAsyncTask(this.activity.roleTask = new ContactSyncTask(this, friends, resolvedFriends), new Object[0]);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleFriendsResponse((FriendsAllResponse) o);
    }
}
