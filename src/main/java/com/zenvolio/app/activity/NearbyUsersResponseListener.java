/*
 * Applies one page of nearby users. After the base handling it shows the empty view and hides
 * progress. On success it advances the page when more exist, sets the footer, appends the users
 * and refreshes the adapter.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.LbsNearbyUsersListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

class NearbyUsersResponseListener extends MyResponseListener {
    final NearbyUsersActivity activity;

    NearbyUsersResponseListener(NearbyUsersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleUsersResponse(LbsNearbyUsersListResponse response) {
        super.onResponse(response);

        activity.showEmptyView();

        activity.dismissProgress();

        if (!response.isSuccess()) {
            activity.footer.setState(ViewState.Idle);
        } else {
            // The page counter rises only when a next page exists, and the footer stays Idle. On
            // the last page the counter stays put and TheEnd appears after 500 ms.
            if (response.getHasNext()) {
                activity.page++;

                activity.footer.setState(ViewState.Idle);
            } else
                activity.footer.setStateDelayed(ViewState.TheEnd, 500);

            activity.users.addAll(response.getLocations());
            activity.adapter.notifyDataSetChanged();

            // first page loaded: scroll back to the top
            if (activity.page == 1 && response.getHasNext()
                    || activity.page == 0 && !response.getHasNext())
                activity.listView.getRefreshableView()
                        .setSelection(0);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleUsersResponse((LbsNearbyUsersListResponse) response);
    }
}
