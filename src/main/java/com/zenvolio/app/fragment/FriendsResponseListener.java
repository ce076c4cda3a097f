/*
 * Handles the friends list that comes back after a role switch. The constructor captures the
 * request start time and the new role's avatar URL, id and interest id. On success, handleFriends
 * logs the elapsed time and gives the friends to a SaveContactsTask, which reads the captured
 * values from this listener to save the contacts and to broadcast the update. A failed response
 * gets only the base class handling.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

class FriendsResponseListener extends MyResponseListener {

    final SlidingMenuLeftFragment fragment;
    final long requestTime;
    final String avatarUrl;
    final long myRoleId;
    final long interestId;

    FriendsResponseListener(SlidingMenuLeftFragment fragment, Context context, boolean formatApi, long requestTime, final String avatarUrl,
                                   final long myRoleId, final long interestId) {
        super(context, formatApi);
        this.fragment = fragment;
        this.requestTime = requestTime;
        this.avatarUrl = avatarUrl;
        this.myRoleId = myRoleId;
        this.interestId = interestId;
    }

    public void handleFriends(FriendsAllResponse response){
        super.onResponse(response);
        if (response.isSuccess()) {
            LogHelper.log("getContacts", "FriendsAllRequest success, time " + (System.currentTimeMillis() - requestTime));
            // This list is filled by SaveContactsTask on its background thread.
            final List contacts = new ArrayList<>();
            List<RoleFriend> friends = response.getFriends();
            CommonUtils.executeAsyncTask(new SaveContactsTask(this, friends, contacts), new Object[0]);
        }
    }

    @Override
    public void onResponse(Object response) {
    handleFriends((FriendsAllResponse)response);
}}
