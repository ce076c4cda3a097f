/*
 * Confirm button for deleting a whole feed: it dismisses the dialog, builds a destroy request with
 * the access token and feed id, and runs it through the activity with response and error
 * listeners.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.garvarel.api.domain.Feed;
import com.garvarel.api.request.FeedsUserDestroyRequest;
import com.garvarel.api.request.FeedsUserDestroyTask;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteFeedClickListener implements View.OnClickListener {

    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;
    final Feed feed;

    DeleteFeedClickListener(FeedDetailActivity activity, TextButtonsDialog dialog, Feed feed) {
        this.activity = activity;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        FeedsUserDestroyRequest deleteRequest = new FeedsUserDestroyRequest(AppApplication.getAccessToken());
        deleteRequest.setFeedId(feed.getFeedId());
        // Both listeners get this object, so the response handler can reach the feed and the
        // activity through it.
        FeedsUserDestroyTask destroyTask = new FeedsUserDestroyTask(deleteRequest,
                new DeleteFeedResponseListener(this, activity),
                new DeleteFeedErrorListener(this, activity));

        activity.executeRequest(destroyTask);
    }
}
