/*
 * Connects the member search box to GroupMembersActivity: each text change reloads members for the
 * key, and clearing the search hides the keyboard and restores the activity's full adapter.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.SearchListener;

class GroupMembersCallback implements SearchListener {

    final GroupMembersActivity activity;
    GroupMembersCallback(GroupMembersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String searchKey) {
        activity.loadMembers(searchKey);
    }

    @Override
    public void onSearchCleared() {
        CommonUtils.hideSoftInput(activity);
        // Replaces any search-result adapter on the list, and the notify call then redraws the
        // full list.
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }
}
