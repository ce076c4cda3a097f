package com.zenvolio.app.activity;

import android.widget.ListView;

/**
 * Pull-to-refresh always asks for the first page with refresh set to true.
 */
class NearbyClubsRefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {
    final NearbyClubsActivity activity;

    NearbyClubsRefreshListener(NearbyClubsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.g<ListView> refreshView) {
        activity.requestNearbyClubs(false, true);
    }
}
