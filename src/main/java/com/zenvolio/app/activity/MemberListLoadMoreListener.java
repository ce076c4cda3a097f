/*
 * Loads the next page of group members when the list's last item becomes visible. The footer state
 * guards against duplicate requests: nothing happens while it is Loading or TheEnd. Otherwise the
 * footer switches to Loading and 20 more members are requested.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.view.ViewState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MemberListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    private final GroupChatMemberListActivity activity;

    MemberListLoadMoreListener(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.footerView.getState() != ViewState.Loading && activity.footerView.getState() != ViewState.TheEnd) {
            activity.footerView.setState(ViewState.Loading);
            if (activity.members != null && activity.members.size() > 0) {
                long addTime = activity.members.get(activity.members.size() - 1).addTime;
                // The addTime of the last loaded member is passed as the starting point for the
                // next page.
                activity.requestMembers(addTime, "", null, 20, false, false,
                        MemberListLoadMoreListener.this);
            }
        }
    }
}
