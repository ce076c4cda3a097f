package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

/**
 * Replaces the member list with the first page.
 */
class MembersRefreshResponseListener extends MyResponseListener {

    final CircleMemberActivity activity;

    MembersRefreshResponseListener(CircleMemberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleRefreshResponse(ClubsMembersResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The list is cleared only after a successful reply, so a failed refresh keeps the old
            // rows.
            activity.members.clear();
            activity.members.addAll(response.getMembers());
            activity.adapter.notifyDataSetChanged();
            // The same 20-item page size applies here as for load-more.
            if (response.getMembers().size() < 20) {
                activity.footerView.setState(
                        ViewState.TheEnd);
            } else {
                activity.footerView.setState(
                        ViewState.Idle);
            }
        } else {
            activity.footerView.setState(
                    ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRefreshResponse((ClubsMembersResponse) response);
    }
}
