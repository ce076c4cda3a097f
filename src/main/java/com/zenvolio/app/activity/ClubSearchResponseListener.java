/*
 * Receives club name search results and clears the activity's pending flag. On success it replaces
 * activity.clubs with the returned clubs and refreshes the adapter.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubNameSearchResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class ClubSearchResponseListener extends MyResponseListener {
    final SearchClubActivity activity;

    ClubSearchResponseListener(SearchClubActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSearchResponse(ClubNameSearchResponse response) {
        super.onResponse(response);
        // pending is cleared before any other check, so the next text change searches at once
        // instead of posting a delayed search.
        activity.pending = false;
        // If the box was emptied after the request went out, the reply is dropped rather than
        // refilling the cleared list.
        if (!activity.searchEnabled) {
            return;
        }
        if (response.isSuccess()) {
            activity.clubs.clear();
            activity.clubs.addAll(response.getClubs());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object object) {
        handleSearchResponse((ClubNameSearchResponse)object);
    }
}
