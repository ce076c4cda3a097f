/*
 * Opens CreateCircleActivity from the nearby-clubs page for a result under request code 100, so
 * the activity gets a callback when that screen closes.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;

class NearbyClubsCreateClickListener implements View.OnClickListener {
    final NearbyClubsActivity activity;

    NearbyClubsCreateClickListener(NearbyClubsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreateCircleActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
