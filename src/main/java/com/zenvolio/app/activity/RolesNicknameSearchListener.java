/*
 * Handles the nickname search result for the add-friend screen. It clears searchFlag so that
 * searching can resume, and if the call succeeded and the search box is still non-empty, it
 * replaces the activity's friends with the returned roles. A non-empty result shows the list and
 * hides the next and status views; an empty one shows a no-match message instead.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;

import com.garvarel.api.response.RolesNicknameSearchResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app880.R;

class RolesNicknameSearchListener extends MyResponseListener {

    final InsertFriendActivity activity;

    RolesNicknameSearchListener(InsertFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onSearchResponse(RolesNicknameSearchResponse response) {
        super.onResponse(response);
        activity.searchFlag = false;
        // enabled is false once the input has been cleared, so a response arriving afterwards
        // leaves the idle layout untouched.
        if (response.isSuccess() && activity.enabled) {
            activity.friends.clear();
            activity.friends.addAll(response.getRoles());
            if (activity.friends.size() > 0) {
                activity.friendAdapter.notifyDataSetChanged();
                activity.nextView.setVisibility(View.GONE);
                activity.searchResultView.setVisibility(View.GONE);
                activity.friendsListContainer.setVisibility(View.VISIBLE);
            } else {
                activity.searchResultView.setVisibility(View.VISIBLE);
                activity.searchResultView.setText(activity.getString(R.string.no_match_data));
                activity.friendsListContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // A response of any other type would throw ClassCastException here.
        onSearchResponse((RolesNicknameSearchResponse) o);
    }
}
