package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

/**
 * Shows the circle's members once the server has sent them.
 */
class CircleMembersResponseListener extends MyResponseListener {

    final CircleMembersActivity activity;

    CircleMembersResponseListener(CircleMembersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleMembersResponse(ClubsMembersResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.getMembers() != null) {
            activity.showMembers(response.getMembers());
        }
    }

    @Override
    public void onResponse(Object response) {
        handleMembersResponse((ClubsMembersResponse) response);
    }
}
