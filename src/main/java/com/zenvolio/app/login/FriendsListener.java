/*
 * Receives the friend list after login. With no friends it ends login at once; otherwise it hands
 * the friends to SaveContactsTask2, which stores them as contacts and then ends login itself.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class FriendsListener extends MyResponseListener {
    final LoginManager owner;

    FriendsListener(LoginManager loginManager, Context context, boolean dismissProgress) {
        super(context, dismissProgress);
        owner = loginManager;
    }

    public void handleFriends(FriendsAllResponse response) {
        // The base handling runs first. If the response is unsuccessful nothing else happens here,
        // so neither dismissProgress nor onLoginDone is reached.
        super.onResponse(response);
        if (response.isSuccess()) {
            // Starts empty; the task fills it with the built contacts before saving them.
            ArrayList contactList = new ArrayList();
            List<RoleFriend> fs = response.getFriends();
            if (fs == null || fs.size() == 0) {
                owner.activity.dismissProgress();
                owner.onLoginDone();
            } else {
                CommonUtils.executeAsyncTask(new SaveContactsTask2(this, fs, contactList), new Object[0]);
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleFriends((FriendsAllResponse) obj);
    }
}
