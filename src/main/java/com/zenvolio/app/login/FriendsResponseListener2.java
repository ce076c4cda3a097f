/*
 * Handles the friends-list reply in QQ login. On success it either hands the friends to
 * SaveContactsTask3 for local storage or, when there are none, goes straight to
 * QqLoginManager.proceedAfterAuth.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class FriendsResponseListener2 extends MyResponseListener {

    final QqLoginManager owner;

    FriendsResponseListener2(QqLoginManager qqLoginManager, Context context, boolean showLoading) {
        super(context, showLoading);
        owner = qqLoginManager;
    }


    public void handleFriends(FriendsAllResponse response) {
        // Base handling runs first; on a failed reply nothing more happens here.
        super.onResponse(response);

        if (response.isSuccess()) {
            // SaveContactsTask3 fills this empty list, saves it, and then calls proceedAfterAuth
            // itself.
            ArrayList contacts = new ArrayList<>();
            List<RoleFriend> friends = response.getFriends();

            if (friends != null && friends.size() != 0) {
                CommonUtils.executeAsyncTask(
                        new SaveContactsTask3(this, friends, contacts));
            } else {
                owner.activity.dismissProgress();
                owner.proceedAfterAuth();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleFriends((FriendsAllResponse) response);
    }
}
