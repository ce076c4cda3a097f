/*
 * Filters the activity's members by a keyword in the background. The matches are shown in a new
 * GroupMemberDeleteAdapter on the activity's list view.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.bean.GroupChatMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MemberSearchTask extends AsyncTask {
    final GroupChatMemberDeleteActivity activity;
    final String keyword;

    MemberSearchTask(GroupChatMemberDeleteActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    protected List<GroupChatMember> filterMembers(Void... params) {
        ArrayList matches = new ArrayList();
        Iterator iterator = this.activity.members.iterator();

        while(iterator.hasNext()) {
            GroupChatMember member = (GroupChatMember)iterator.next();
            // The test is a case-sensitive substring match on nick_name. For example, keyword "an"
            // matches "Dana" but not "ANNA", and an empty keyword matches every member.
            if(member.nick_name.contains(this.keyword)) {
                matches.add(member);
            }
        }

        return matches;
    }

    protected void showResults(List<GroupChatMember> results) {
        super.onPostExecute(results);
        // Each search builds its own adapter, so the activity's main adapter keeps the full list.
        // MemberDeleteListener reattaches it when the search is cleared.
        GroupMemberDeleteAdapter resultAdapter = new GroupMemberDeleteAdapter(this.activity, this.activity, results);
        this.activity.listView.setAdapter(resultAdapter);
    }

    protected Object doInBackground(Object[] params) {
        return this.filterMembers((Void[])params);
    }

    protected void onPostExecute(Object result) {
        this.showResults((List)result);
    }
}
