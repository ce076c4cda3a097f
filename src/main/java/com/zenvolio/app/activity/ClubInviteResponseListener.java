/*
 * Receives the club member invite reply for ContactsChooseActivity and runs the base listener's
 * handling. On success it shows an "invitation sent" toast and closes the activity.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubMemberInviteResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class ClubInviteResponseListener extends MyResponseListener {

    final ContactsChooseActivity activity;

    ClubInviteResponseListener(ContactsChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleInviteResponse(ClubMemberInviteResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(), "已发送邀请");
            // On failure only the base handling runs, and the activity stays open.
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request was typed for ClubMemberInviteResponse; any other body type
        // throws ClassCastException.
        handleInviteResponse((ClubMemberInviteResponse) response);
    }
}
