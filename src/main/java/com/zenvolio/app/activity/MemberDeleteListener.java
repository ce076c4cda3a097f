/*
 * Connects the member delete screen's search box. Each text change runs the activity's member
 * search, and clearing the box puts back the full member list.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.SearchListener;

class MemberDeleteListener implements SearchListener {
    final GroupChatMemberDeleteActivity activity;

    MemberDeleteListener(GroupChatMemberDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String keyword) {
        this.activity.searchMembers(keyword);
    }

    @Override
    public void onSearchCleared() {
        // The keyboard is hidden first. Then the activity's main adapter replaces any
        // search-result adapter that MemberSearchTask attached.
        CommonUtils.hideSoftInput(this.activity);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.adapter.notifyDataSetChanged();
    }
}
