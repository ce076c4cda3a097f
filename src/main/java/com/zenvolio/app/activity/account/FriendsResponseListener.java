/*
 * Handles the friends-list response after login. On success with no friends, it dismisses progress
 * and continues straight on. Otherwise it hands the friends to SaveContactsTask, which stores them
 * in the background and continues the same way when done.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class FriendsResponseListener extends MyResponseListener {
    final WithoutVerificationCodeRegisterActivity activity;

    FriendsResponseListener(WithoutVerificationCodeRegisterActivity withoutVerificationCodeRegisterActivity, Context context, boolean show) {
        super(context, show);
        this.activity = withoutVerificationCodeRegisterActivity;
    }

    public void handleFriends(FriendsAllResponse response) {
        super.onResponse(response);
        // A failed response gets only the base handling here; nothing further is done in this
        // method.
        if (response.isSuccess()) {
            // This empty list is filled by SaveContactsTask's background work, which adds one
            // Contact for each friend that has a role.
            List contacts = new ArrayList();
            List friends = response.getFriends();
            // Both a null list and an empty list take the direct path, so no background task is
            // started when there is nothing to store.
            if (friends == null || friends.size() == 0) {
                this.activity.dismissProgress();
                this.activity.proceedAfterLogin();
            } else {
                CommonUtils.executeAsyncTask(new SaveContactsTask(this, friends, contacts), new Object[0]);
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleFriends((FriendsAllResponse) obj);
    }
}
