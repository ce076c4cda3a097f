/*
 * Opens CircleInfoActivity for a tapped club in SearchClubActivity's result list. It passes type
 * 1, the club id as "apiCid", and the channel id that ChatActivity.clubChannelId derives from that
 * same id.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class ClubItemClickListener implements AdapterView.OnItemClickListener {
    final SearchClubActivity activity;

    ClubItemClickListener(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, CircleInfoActivity.class);
        intent.putExtra("type", 1);
        // position indexes activity.clubs directly, so that list must still match the rows the
        // adapter showed.
        intent.putExtra("apiCid", activity.clubs.get(position).getId());
        intent.putExtra("channel_id", ChatActivity.clubChannelId(
                activity.clubs.get(position).getId().longValue()));
        activity.startActivity(intent);
    }
}
