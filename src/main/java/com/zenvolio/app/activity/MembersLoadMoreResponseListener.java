package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

/**
 * Appends the next page of members.
 */
class MembersLoadMoreResponseListener extends MyResponseListener {

    final CircleMemberActivity activity;

    MembersLoadMoreResponseListener(CircleMemberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleLoadMoreResponse(ClubsMembersResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.members.addAll(response.getMembers());
            activity.adapter.notifyDataSetChanged();
            // Pages hold 20 members. Fewer than 20 means no more pages remain; for example, 13
            // returned sets the footer to TheEnd.
            if (response.getMembers().size() < 20) {
                activity.footerView.setState(
                        ViewState.TheEnd);
            } else {
                activity.footerView.setState(
                        ViewState.Idle);
            }
        } else {
            // A failure resets the footer so the user can try again.
            activity.footerView.setState(
                    ViewState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLoadMoreResponse((ClubsMembersResponse) response);
    }
}
