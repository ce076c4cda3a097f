package com.zenvolio.app.activity;

import com.zenvolio.app.view.ViewState;

/**
 * Loads the next page only when the footer is Idle, which blocks a second request while one is
 * loading.
 */
class NearbyClubsLoadMoreListener implements com.handmark.pulltorefresh.library.m {
    final NearbyClubsActivity activity;

    NearbyClubsLoadMoreListener(NearbyClubsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.footer.getState().equals(ViewState.Idle)) {
            if (!activity.listView.i()) {
                activity.footer.setState(ViewState.Loading);

                // The false second argument appends to the list instead of refreshing it.
                activity.requestNearbyClubs(false, false);
            }
        }
    }
}
