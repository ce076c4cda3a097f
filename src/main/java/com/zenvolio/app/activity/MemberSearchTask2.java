/*
 * Searches the loaded group members by nickname on a background thread, then points the list at
 * the activity's allAdapter. Matching is a case-sensitive substring test, and members without a
 * nickname are skipped. Matches are appended to searchResults, which is not cleared here, so the
 * caller must empty it first. The activity's loading flag stays true from onPreExecute until
 * onPostExecute.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.bean.GroupChatMember;

/**
 * Asynchronous task for search specific user.
 */
class MemberSearchTask2 extends AsyncTask<Void, Void, Void> {

    private final GroupChatMemberListActivity activity;

    private final String keyword;

    MemberSearchTask2(GroupChatMemberListActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (GroupChatMember member : activity.members) {
            if (member.nick_name != null && member.nick_name.contains(keyword)) {
                activity.searchResults.add(member);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        activity.listView.setAdapter(activity.allAdapter);
        activity.allAdapter.notifyDataSetChanged();
        activity.searchInput.requestFocus();
        activity.searchInput.setFocusable(true);
        activity.loading = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loading = true;
    }
}
