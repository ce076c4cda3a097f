/*
 * After a card feed is created, clears the fragment's sending flag before checking the result, so
 * both outcomes reset it. On success it broadcasts a profile update, asks the fragment to reload
 * with the local feedId and the server's new id, and shows a notification; on failure it shows a
 * resend toast.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.FeedCardCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class CardFeedCreateListener extends MyResponseListener<FeedCardCreateResponse> {

    final InterestingFeedFragment fragment;
    final long feedId;

    CardFeedCreateListener(InterestingFeedFragment fragment, Context context, long feedId) {
        super(context);
        this.fragment = fragment;
        this.feedId = feedId;
    }

    @Override
    public void onResponse(FeedCardCreateResponse response) {
        super.onResponse(response);
        fragment.sending = false;
        if (response.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
            fragment.requestFeeds(feedId, response.getFeedId(), true);
            CommonUtils.showNotification(true);
        } else {
            CommonUtils.showToast(fragment.activity, "发送失败，请重新发送!");
        }
    }
}
