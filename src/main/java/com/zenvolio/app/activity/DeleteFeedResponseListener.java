/*
 * Handles the reply to a feed delete: on success it returns the deleted feed's id to the caller as
 * a result, closes the detail screen and broadcasts a profile update; a failure does nothing
 * beyond the shared handling.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.FeedsUserDestroyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class DeleteFeedResponseListener extends MyResponseListener<FeedsUserDestroyResponse> {

    final DeleteFeedClickListener parent;

    DeleteFeedResponseListener(DeleteFeedClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    public void onDeleteResponse(FeedsUserDestroyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("id", parent.feed.getFeedId());
            // setResult comes before finish so the calling screen receives code 100 with the id
            // extra.
            parent.activity.setResult(100, intent);
            parent.activity.finish();
            FeedUpdateBroadcasts.sendProfileUpdate();
        }

    }

    @Override
    public void onResponse(FeedsUserDestroyResponse response) {
        onDeleteResponse(response);
    }
}
