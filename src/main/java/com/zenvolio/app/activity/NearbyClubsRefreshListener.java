/*
 * A pull-to-refresh re-requests the nearby clubs with the same arguments used after a location
 * fix. The load-more path passes false as the second argument instead.
 */
package com.zenvolio.app.activity;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearbyClubsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NearbyClubsActivity activity;

    NearbyClubsRefreshListener(NearbyClubsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestNearbyClubs(false, true);
    }
}
