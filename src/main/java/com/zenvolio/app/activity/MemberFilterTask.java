/*
 * Runs the activity's filterKicked over its members list on a background thread. A non-null result
 * is handed to updateSelected on the UI thread.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.bean.GroupChatMember;

import java.util.List;

class MemberFilterTask extends AsyncTask {
    final GroupChatMemberDeleteActivity activity;

    MemberFilterTask(GroupChatMemberDeleteActivity activity) {
        this.activity = activity;
    }

    protected List<GroupChatMember> buildMemberList(Void... params) {
        return this.activity.filterKicked(this.activity.members);
    }

    protected void applyMemberList(List<GroupChatMember> members) {
        super.onPostExecute(members);
        if(members != null) {
            this.activity.updateSelected(members);
        }

    }

    /**
     * These raw AsyncTask overrides only cast and forward to the typed helpers above, where the
     * work is done.
     */
    protected Object doInBackground(Object[] params) {
        return this.buildMemberList((Void[])params);
    }

    protected void onPostExecute(Object result) {
        this.applyMemberList((List)result);
    }
}
