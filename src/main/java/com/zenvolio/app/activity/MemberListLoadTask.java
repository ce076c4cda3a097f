/*
 * Searches the locally stored members of a club for a keyword in the background. Each match is
 * converted to a GroupChatMember, and the logged-in user is left out. On the UI thread the matches
 * are appended to the activity's searchResults, a member request with the same keyword is issued,
 * the list switches to allAdapter, and the search box gets focus again.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.ClubMember;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.database.manager.ClubDbManager;

import java.util.ArrayList;
import java.util.Iterator;

class MemberListLoadTask extends AsyncTask {
    final GroupChatMemberListActivity activity;
    final String keyword;

    MemberListLoadTask(GroupChatMemberListActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    protected ArrayList<GroupChatMember> queryMembers(Void... params) {
        // Reads members of the club identified by the activity's id. A null or empty result still
        // yields an empty list, never null.
        ArrayList clubMembers = ClubDbManager.searchMembers(this.activity.id, this.keyword);
        ArrayList groupMembers = new ArrayList();
        if(clubMembers != null && clubMembers.size() > 0) {
            Iterator iterator = clubMembers.iterator();

            while(iterator.hasNext()) {
                ClubMember clubMember = (ClubMember)iterator.next();
                GroupChatMember member = new GroupChatMember();
                // Only role fields and the add time are copied, with the avatar taken from the
                // role's image path.
                member.avatar = clubMember.getRole().getImgPath();
                member.nick_name = clubMember.getRole().getNickname();
                member.rid = clubMember.getRole().getId();
                member.uid = clubMember.getRole().getUid();
                member.addTime = clubMember.getAddTime();
                // Entries whose role uid equals the logged-in user id are dropped, so the viewer
                // is not listed among search results.
                if(AppApplication.getLoginUserId() != clubMember.getRole().getUid()) {
                    groupMembers.add(member);
                }
            }
        }

        return groupMembers;
    }

    protected void onMembersReady(ArrayList<GroupChatMember> members) {
        super.onPostExecute(members);
        if(members != null && members.size() > 0) {
            // Matches are appended to whatever searchResults already holds.
            this.activity.searchResults.addAll(members);
        }

        // Runs whether or not any local matches were found. It passes Integer.MAX_VALUE
        // (2147483647) as the fourth argument and the activity's requestTag as the last.
        this.activity.requestMembers(0L, this.keyword, null, 2147483647, false, true, this.activity.requestTag);
        this.activity.listView.setAdapter(this.activity.allAdapter);
        this.activity.searchInput.requestFocus();
        this.activity.searchInput.setFocusable(true);
    }

    protected Object doInBackground(Object[] params) {
        return this.queryMembers((Void[])params);
    }

    protected void onPostExecute(Object result) {
        this.onMembersReady((ArrayList)result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
