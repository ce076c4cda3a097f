/*
 * Merges a page of followers into the fans screen. A refresh replaces the list, a load-more
 * appends to it, and a page shorter than 20 marks the footer as the end; the adapter then receives
 * the list. The listener shares the refreshing flag, fans list, footer and list view with
 * FansActivity.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.RolesFollower;
import com.garvarel.api.response.FriendshipsFollowersListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.ArrayList;

class FansFollowersResponseListener extends MyResponseListener {

    final FansActivity activity;

    FansFollowersResponseListener(FansActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleFollowersResponse((FriendshipsFollowersListResponse) response);
    }

    public void handleFollowersResponse(FriendshipsFollowersListResponse response) {
        super.onResponse(response);
        activity.ensureEmptyView();
        activity.listView.onRefreshComplete();
        if (response.isSuccess()) {
            if (response.getFollowers() != null) {
                // A page of fewer than 20 ends paging. For example, 12 items set TheEnd after 500
                // ms, while 20 items leave the footer Idle so another page can load.
                if (response.getFollowers().size() < 20) {
                    activity.footer.setStateDelayed(ViewState.TheEnd, 500L);
                } else {
                    activity.footer.setState(ViewState.Idle);
                }
                if (activity.refreshing) {
                    activity.fans = (ArrayList<RolesFollower>) response.getFollowers();
                } else {
                    if (activity.fans != null) {
                        activity.fans.addAll(response.getFollowers());
                    } else {
                        activity.fans = (ArrayList<RolesFollower>) response.getFollowers();
                    }
                }
                if (activity.adapter != null) {
                    activity.adapter.setData(activity.fans);
                }
            } else {
                // A success with no follower list clears the current fans only during a refresh,
                // and it ends paging in every case.
                if (activity.refreshing) {
                    if (activity.fans != null) {
                        activity.fans.clear();
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                activity.footer.setStateDelayed(ViewState.TheEnd, 500L);
            }

            // refreshing is cleared only on a successful response.
            activity.refreshing = false;
        } else {
            activity.footer.setState(ViewState.Idle);
        }
    }
}
