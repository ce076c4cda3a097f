/*
 * Converts a page of ClubMember results into GroupChatMember entries, leaving out the logged-in
 * user, and puts them in one of two lists on the member list activity. A non-refresh run appends
 * to members, with allMember placed first when the list is empty, and then notifies searchAdapter.
 * A refresh run replaces searchResults, sets allAdapter on the list and refocuses the search
 * input.
 */
package com.zenvolio.app.activity;

import com.garvarel.api.domain.ClubMember;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;

import java.util.List;

class MembersAppendRunnable implements Runnable {

    private final GroupChatMemberListActivity activity;

    /**
     * Chooses the target list: false appends to members, true replaces searchResults.
     */
    private final boolean refresh;

    private final List members;

    MembersAppendRunnable(GroupChatMemberListActivity activity, boolean refresh, List members) {
        this.activity = activity;
        this.refresh = refresh;
        this.members = members;
    }

    @Override
    public void run() {
        if (!refresh) {
            // allMember is inserted only for the first page, so it stays at index 0 and later
            // pages never add it again.
            if (activity.members.size() == 0) {
                activity.members.add(0, activity.allMember);
            }
            for (Object obj : members) {
                ClubMember member = (ClubMember) obj;
                GroupChatMember m = new GroupChatMember();
                m.avatar = member.getRole().getImgPath();
                m.nick_name = member.getRole().getNickname();
                m.rid = member.getRole().getId();
                m.uid = member.getRole().getUid();
                m.addTime = member.getAddTime();
                // Members whose role uid equals the logged-in user id are left out, so the user
                // never appears in the list.
                if (AppApplication.getLoginUserId() != member.getRole().getUid()) {
                    activity.members.add(m);
                }
            }
            if (activity.searchAdapter != null) {
                activity.searchAdapter.notifyDataSetChanged();
            }
        } else {
            // Clearing first means each refresh shows only this page's results, not a mix with
            // earlier ones.
            activity.searchResults.clear();
            for (Object obj : members) {
                ClubMember member = (ClubMember) obj;
                GroupChatMember m = new GroupChatMember();
                m.avatar = member.getRole().getImgPath();
                m.nick_name = member.getRole().getNickname();
                m.rid = member.getRole().getId();
                m.uid = member.getRole().getUid();
                m.addTime = member.getAddTime();
                if (AppApplication.getLoginUserId() != member.getRole().getUid()) {
                    activity.searchResults.add(m);
                }
            }
            // allAdapter is set on the list again before notifying, whichever adapter was shown
            // before.
            if (activity.allAdapter != null) {
                activity.listView.setAdapter(activity.allAdapter);
                activity.allAdapter.notifyDataSetChanged();
            }
            activity.searchInput.requestFocus();
            activity.searchInput.setFocusable(true);
        }
    }
}
