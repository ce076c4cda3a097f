/*
 * Confirms deletion of one Feed. On click it dismisses the dialog, builds a
 * FeedsUserDestroyRequest with the current access token and the feed's id, and runs it through the
 * fragment's activity.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.garvarel.api.domain.Feed;
import com.garvarel.api.request.FeedsUserDestroyRequest;
import com.garvarel.api.request.FeedsUserDestroyTask;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteFeedConfirmListener implements android.view.View.OnClickListener {

  final TextButtonsDialog dialog;
  final Feed feed;
  final InterestingFeedFragment fragment;

  DeleteFeedConfirmListener(InterestingFeedFragment interestingFeedFragment, TextButtonsDialog textButtonsDialog, Feed feed1) {
    super();
    fragment = interestingFeedFragment;
    dialog = textButtonsDialog;
    feed = feed1;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    FeedsUserDestroyRequest request = new FeedsUserDestroyRequest(AppApplication.getAccessToken());
    request.setFeedId(feed.getFeedId());
    // Both listeners keep this object so the success handler can reach the fragment and the feed
    // it must remove.
    FeedsUserDestroyTask task = new FeedsUserDestroyTask(request, new DeleteFeedResponseListener(this, fragment.activity),  new DeleteFeedErrorListener(this, fragment.activity));
    fragment.activity.executeRequest(task);
  }
}
