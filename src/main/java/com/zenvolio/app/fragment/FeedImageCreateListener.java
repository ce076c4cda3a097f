/*
 * Handles the response to creating an image feed. It clears the fragment's sending flag first. On
 * success it broadcasts a profile update, reloads the group's feeds starting from the new feed id
 * and shows a notification; on failure it shows a fixed toast.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.FeedImageCreateResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FeedImageCreateListener extends MyResponseListener {

  final long groupId;
  final InterestingFeedFragment fragment;


  FeedImageCreateListener(InterestingFeedFragment interestingFeedFragment, Context context, long groupId) {
    super(context);
    fragment = interestingFeedFragment;
    this.groupId = groupId;
  }

  public void handleResponse(FeedImageCreateResponse response) {
    super.onResponse(response);
    // Cleared before the success check, so a failed create also allows another send.
    fragment.sending = false;
    if (response.isSuccess()) {
      FeedUpdateBroadcasts.sendProfileUpdate();
      fragment.requestFeeds(groupId, response.getFeedId(), true);
      CommonUtils.showNotification(true);
      return;
    } else {
      CommonUtils.showToast(AppApplication.getAppContext(), "\u53D1\u9001\u5931\u8D25\uFF0C\u8BF7\u91CD\u65B0\u53D1\u9001!");
      return;
    }
  }

  @Override
  public void onResponse(Object response) {
    handleResponse((FeedImageCreateResponse) response);
  }
}
