/*
 * Applies a followers reply to MyFollowersActivity, both for the paged follower list
 * (searchKeyword null) and for a search (searchKeyword set). On success it attaches the adapter if
 * needed, sets the footer from the page size, fills followers or searchResults and refreshes the
 * adapter. On any reply it then clears the search flag, repeats a stale search, ends the refresh
 * and may show the empty view.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.RolesFollow;
import com.garvarel.api.response.FriendshipsFollowListResponse;
import com.zenvolio.app.bean.LocalRolesFollow;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

class MyFollowersResponseListener extends MyResponseListener {
    final MyFollowersActivity activity;
    final String searchKeyword;

    MyFollowersResponseListener(MyFollowersActivity activity, Context context, String searchKeyword) {
        super(context);
        this.activity = activity;
        this.searchKeyword = searchKeyword;
    }

    public void handleFollowsResponse(FriendshipsFollowListResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            // For the user's own list, the first success builds the search header and attaches the
            // adapter. For another role, the adapter is set only when the list has none yet.
            if (!activity.isOtherRole && activity.searchHeader == null) {
                activity.initSearchHeader();
                activity.listView.setAdapter(activity.adapter);
            }
            else if (activity.searchHeader == null && activity.listView.getRefreshableView().getAdapter() == null) {
                activity.listView.setAdapter(activity.adapter);
            }

            if (searchKeyword != null) {
                activity.searchResults.clear();

                if (response.getFollows() != null) {
                    // A page under 20 items is the last one. For example, 7 results show TheEnd
                    // after 500 ms, while exactly 20 leave the footer Idle for another load.
                    if (response.getFollows().size() < 20) {
                        activity.footer.setStateDelayed(ViewState.TheEnd, 500);
                    } else {
                        activity.footer.setState(ViewState.Idle);
                    }
                }
            } else {
                if (response.getFollows() != null) {
                    if (response.getFollows().size() < 20) {
                        // pendingRefresh records whether another page may follow: false after a
                        // short page, true after a full one.
                        activity.pendingRefresh = false;

                        activity.footer.setStateDelayed(ViewState.TheEnd, 500);
                    } else {
                        activity.pendingRefresh = true;

                        activity.footer.setState(ViewState.Idle);
                    }

                    // On the first load the existing followers are cleared before this page is
                    // appended, so stale rows are not kept.
                    if (activity.isFirstLoad)
                        activity.followers.clear();
                }

                activity.isFirstLoad = false;
            }

            // getFollows() is checked for null here, as in the size checks above.
            if (response.getFollows() != null)
            for (RolesFollow follow : response.getFollows()) {
                LocalRolesFollow follow1 = new LocalRolesFollow(follow);

                if (searchKeyword == null) {
                    activity.followers.add(follow1);
                } else if (!activity.searchEdit.getText().toString().equals("")) {
                    activity.searchResults.add(follow1);
                }
            }

            if (searchKeyword != null && !activity.searchEdit.getText().toString().equals("")) {
                activity.adapter.setData(activity.searchResults);
            }

            activity.adapter.notifyDataSetChanged();
        } else {
            activity.footer.setState(ViewState.Idle);
        }

        if (searchKeyword != null) {
            activity.isSearching = false;

            // the keyword changed while this search was running: search again
            if (!searchKeyword.equals(activity.searchEdit.getText().toString())) {
                if (!activity.searchEdit.getText().toString().equals(""))
                    activity.searchRoles(activity.searchEdit.getText().toString());
            }
        }

        activity.listView.onRefreshComplete();

        // This runs after isSearching is reset above, so a finished search also reaches this
        // check. It looks at followers, not searchResults.
        if (!activity.isSearching && (activity.followers == null || activity.followers.size() == 0))
            activity.showEmptyView();
    }

    @Override
    public void onResponse(Object response) {
        handleFollowsResponse((FriendshipsFollowListResponse) response);
    }
}
