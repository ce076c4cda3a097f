/*
 * Applies a fetched member list to CircleSettingManagerActivity. On success it replaces the
 * contents of the activity's members list, refreshes the adapter and writes the new count into
 * countView through countFormat; an unsuccessful reply changes nothing.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class ClubMembersResponseListener extends MyResponseListener {

    final CircleSettingManagerActivity activity;

    ClubMembersResponseListener(CircleSettingManagerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleMembersResponse((ClubsMembersResponse) response);
    }

    public void handleMembersResponse(ClubsMembersResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Clearing and refilling keeps the same list object, which ManagerMembersAdapter reads
            // directly, so the adapter shows the new data once notifyDataSetChanged runs.
            activity.members.clear();
            activity.members.addAll(response.getMembers());
            activity.adapter.notifyDataSetChanged();
            activity.countView.setText(String.format(activity.countFormat, String.valueOf(activity.members.size())));
        }
    }

}
