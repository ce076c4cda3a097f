/*
 * Reacts to the server reply for adding a member in CircleNormalMembersActivity. A failed or
 * missing reply shows a toast, while success returns the added member to the caller as JSON and
 * closes the screen.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.response.ClubMembersUpdateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;

class AddMemberResponseListener extends MyResponseListener {

    final CircleNormalMembersActivity activity;
    final ClubMember member;

    AddMemberResponseListener(CircleNormalMembersActivity activity, Context context, ClubMember member) {
        super(context);
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onResponse(Object response) {
        handleAddResponse((ClubMembersUpdateResponse) response);
    }

    public void handleAddResponse(ClubMembersUpdateResponse response) {
        // The base handler runs before the null check, so it sees the reply even when that reply
        // is null or unsuccessful.
        super.onResponse(response);
        if (response == null || !response.isSuccess()) {
            CommonUtils.showToast(activity, "添加失败");
        } else {
            Intent intent = new Intent();
            // The starting screen reads the member back from the club_role extra as JSON;
            // finishing with RESULT_OK is what delivers this intent to it.
            intent.putExtra("club_role", JsonUtils.toJson(member));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
