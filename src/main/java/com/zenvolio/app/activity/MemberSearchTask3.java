/*
 * Filters the activity's members by a keyword in the background and shows the matches in a new
 * MemberListAdapter, replacing the list view's adapter. Clearing the search in
 * GroupMembersCallback sets activity.adapter back.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.bean.GroupChatMember;

import java.util.ArrayList;
import java.util.List;

class MemberSearchTask3 extends AsyncTask<Void,Void,List<GroupChatMember>> {

    final GroupMembersActivity activity;
    final String keyword;
    MemberSearchTask3(GroupMembersActivity activity,String keyword){
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected List<GroupChatMember> doInBackground(Void... params) {
        List<GroupChatMember> shows = new ArrayList<GroupChatMember>();
        for (GroupChatMember role : activity.members) {
            // The match is a case-sensitive substring test on nick_name, e.g. keyword "an" matches
            // "Dan" but not "AN".
            if (role.nick_name.contains(keyword)){
                shows.add(role);
            }
        }
        return shows;
    }

    @Override
    protected void onPostExecute(List<GroupChatMember> list) {
        super.onPostExecute(list);
        MemberListAdapter groupMemberSelectAdapter1 = new MemberListAdapter(
                activity, list);
        activity.listView.setAdapter(groupMemberSelectAdapter1);
    }
}
