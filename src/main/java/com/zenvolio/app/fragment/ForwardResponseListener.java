/*
 * Handles the reply to forwarding the feed with id feedId. The sending flag is cleared on every
 * reply. On success it broadcasts a profile update and asks the fragment to request feeds for the
 * original id and the new feed id from the response; on failure it shows a resend toast.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.FeedsForwardResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class ForwardResponseListener extends MyResponseListener<FeedsForwardResponse> {
    final InterestingFeedFragment fragment;
    final long feedId;

    ForwardResponseListener(InterestingFeedFragment interestingFeedFragment, Context activity, long feedId) {
        super(activity);
        this.fragment=interestingFeedFragment;
        this.feedId = feedId;
    }

    public void handleForwardResponse(FeedsForwardResponse response) {
        super.onResponse(response);
        // Cleared before the success check, so a failed reply also allows another send.
        fragment.sending = false;
        if (response.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
            fragment.requestFeeds(feedId, response.getFeedId(), true);
            CommonUtils.nullToFalse(true);
        } else {
            CommonUtils.showToast(fragment.activity, "发送失败，请重新发送!");
        }

    }

    @Override
    public void onResponse(FeedsForwardResponse response) {
        handleForwardResponse(response);

    }

}
