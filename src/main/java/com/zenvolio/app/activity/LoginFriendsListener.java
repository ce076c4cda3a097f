/*
 * Handles the friend-list response at login. On success with friends, it stores a new
 * LoginContactsTask in the activity's pendingTask and runs it; that task saves the contacts and
 * then continues login. With no friends, it closes the progress and continues login directly.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class LoginFriendsListener extends MyResponseListener {
    final LoginActivity activity;

    LoginFriendsListener(LoginActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }



    public void handleFriendsResponse(FriendsAllResponse response) {
        // The base handler runs first for every response; on failure, nothing more happens after
        // it.
        super.onResponse(response);
        if (response.isSuccess()) {
            final List contacts = new ArrayList<>();
            final List<RoleFriend> friends = response.getFriends();
            if (friends != null && friends.size() != 0) {
                activity.pendingTask = new LoginContactsTask(this, friends, contacts);
                CommonUtils.executeAsyncTask(activity.pendingTask, new Object[0]);
            } else {
                activity.dismissProgress();
                activity.proceedAfterLogin();
            }
        }
    }




    @Override
    public void onResponse(Object object) {
        handleFriendsResponse((FriendsAllResponse)object);
    }
}
