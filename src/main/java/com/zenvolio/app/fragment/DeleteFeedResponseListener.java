/*
 * Handles the result of deleting a feed. After the base handling, a successful response removes
 * the confirmed feed from the fragment's list, refreshes the adapter and broadcasts a profile
 * update. A failed response changes nothing.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.FeedsUserDestroyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class DeleteFeedResponseListener extends MyResponseListener {

  final DeleteFeedConfirmListener confirmListener;

  DeleteFeedResponseListener(DeleteFeedConfirmListener deleteFeedConfirmListener, Context context) {
    super(context);
    confirmListener = deleteFeedConfirmListener;
  }

  public void handleResponse(FeedsUserDestroyResponse response) {
    super.onResponse(response);
    if (response.isSuccess()) {
      confirmListener.fragment.feeds.remove(confirmListener.feed);
      confirmListener.fragment.adapter.notifyDataSetChanged();
      FeedUpdateBroadcasts.sendProfileUpdate();
      // Each successful delete adds one to the fragment's newFeedCount.
      confirmListener.fragment.newFeedCount = confirmListener.fragment.newFeedCount + 1;
    }
  }

  @Override
  public void onResponse(Object response) {
    handleResponse((FeedsUserDestroyResponse) response);
  }
}
