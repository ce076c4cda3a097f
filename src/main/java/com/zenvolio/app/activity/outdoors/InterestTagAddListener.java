/*
 * Response callback for the role tag-add request of InterestTagEditActivity: onResponse casts the
 * raw object to UsersRoleAddtagResponse, and handleResponse passes it to the inherited handling
 * without touching the activity's tag lists.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.garvarel.api.response.UsersRoleAddtagResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class InterestTagAddListener extends MyResponseListener {
    final InterestTagEditActivity activity;

    InterestTagAddListener(InterestTagEditActivity interestTagEditActivity, Context context) {
        super(context);
        this.activity = interestTagEditActivity;
    }

    public void handleResponse(UsersRoleAddtagResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((UsersRoleAddtagResponse) o);
    }
}
