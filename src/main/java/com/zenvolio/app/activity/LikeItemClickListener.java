/*
 * Opens the profile page of whoever sent the tapped like: the adapter's item at the clicked
 * position is read as a FeedAction and its sender id is passed as the extra_role_id extra to
 * PersonalPageActivity.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.FeedAction;

class LikeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final LikeListActivity activity;

    LikeItemClickListener(LikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Any exception, such as an item that is not a FeedAction, is swallowed, so the tap simply
        // does nothing.
        try {
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", ((FeedAction) parent
                    .getAdapter().getItem(position)).getSenderId());
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

}
