/*
 * Handles a page of group members. A full page of at least pageSize entries leaves the footer Idle
 * so paging continues; a shorter page marks it TheEnd. The members then go to the activity's
 * handleResult with the refresh flag. For example, with pageSize 20, 20 results keep paging and 7
 * end it; a null member list also ends it. A failed response leaves the footer unchanged here.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsMembersResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

class MembersResponseListener extends MyResponseListener {

    private final GroupChatMemberListActivity activity;

    private final int pageSize;

    private final boolean refresh;

    MembersResponseListener(GroupChatMemberListActivity activity, Context context, int pageSize, boolean refresh) {
        super(context);
        this.activity = activity;
        this.pageSize = pageSize;
        this.refresh = refresh;
    }

    public void onMembersLoaded(ClubsMembersResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (response.getMembers() != null && response.getMembers().size() >= 0) {
                if (response.getMembers().size() >= pageSize) {
                    activity.footerView.setState(ViewState.Idle);
                } else {
                    activity.footerView.setState(ViewState.TheEnd);
                }
                activity.handleResult(response.getMembers(), true, refresh);
            } else {
                activity.footerView.setState(ViewState.TheEnd);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onMembersLoaded((ClubsMembersResponse) response);
    }
}
