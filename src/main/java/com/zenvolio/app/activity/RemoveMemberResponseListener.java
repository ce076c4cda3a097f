/*
 * Handles the reply to removing a manager in CircleSettingManagerActivity. A failed or missing
 * reply shows a toast. Success drops the member from the shared members list, refreshes the
 * adapter, rewrites the count text and updates the empty state.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.response.ClubMembersUpdateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class RemoveMemberResponseListener extends MyResponseListener {

    final CircleSettingManagerActivity activity;
    final ClubMember member;

    RemoveMemberResponseListener(CircleSettingManagerActivity activity, Context context, ClubMember member) {
        super(context);
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onResponse(Object response) {
        handleRemoveResponse((ClubMembersUpdateResponse) response);
    }

    public void handleRemoveResponse(ClubMembersUpdateResponse response) {
        super.onResponse(response);
        if (response == null || !response.isSuccess()) {
            CommonUtils.showToast(activity, "删除失败");
        } else {
            // List.remove(Object) relies on ClubMember.equals and removes only the first entry
            // equal to member; if none matches, the list stays unchanged.
            activity.members.remove(member);
            activity.adapter.notifyDataSetChanged();
            activity.countView.setText(String.format(activity.countFormat, String.valueOf(activity.members.size())));
            activity.refreshEmptyState();
        }
    }
}
