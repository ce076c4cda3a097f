/*
 * Applies a nearby-clubs page to NearbyClubsActivity. After the base handling it shows the empty
 * view, hides progress and ends the refresh. On success it sorts the page by distance, replaces or
 * extends clubs, moves the offset, sets the footer and refreshes the adapter.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.LocationClub;
import com.garvarel.api.response.LbsNearbyClubsListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class NearbyClubsResponseListener extends MyResponseListener {
    final NearbyClubsActivity activity;
    /**
     * True means the reply replaces the list and restarts paging; false means it is appended as
     * the next page.
     */
    final boolean isRefresh;

    NearbyClubsResponseListener(NearbyClubsActivity activity, Context context,
                                boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    public void handleClubsResponse(LbsNearbyClubsListResponse response) {
        super.onResponse(response);

        activity.showEmptyView();

        activity.dismissProgress();

        activity.listView.onRefreshComplete();

        if (!response.isSuccess()) {
            activity.footer.setState(ViewState.Idle);
        } else {
            List<LocationClub> tmp = response.getLocations();

            // sort by distance, ascending
            for (int i = 0; i < tmp.size() - 1; i++) {
                for (int j = 1; j < tmp.size() - i; j++) {
                    if (tmp.get(j - 1).getDistance() > tmp.get(j).getDistance()) {
                        LocationClub log = tmp.get(j - 1);
                        tmp.set(j - 1, tmp.get(j));
                        tmp.set(j, log);
                    }
                }
            }

            if (isRefresh) {
                activity.clubs.clear();
                activity.clubs.addAll(tmp);

                // After a refresh one page is loaded, so offset becomes 1; each appended page adds
                // one more.
                activity.offset = 1;

                activity.listView.onRefreshComplete();
            } else {
                activity.clubs.addAll(tmp);
                activity.offset++;
            }

            // Fewer than 20 clubs marks the last page; for example, 12 shows TheEnd, while 20
            // leaves the footer Idle.
            if (tmp.size() < 20)
                activity.footer.setState(ViewState.TheEnd);
            else
                activity.footer.setState(ViewState.Idle);

            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleClubsResponse((LbsNearbyClubsListResponse) response);
    }
}
