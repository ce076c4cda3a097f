/*
 * Handles the reply to a collect-add request. The base MyResponseListener sees every response
 * first; only a reply reporting success triggers a profile-update broadcast and a toast on the
 * chat screen.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.CollectAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

/** Response listener for CollectAdd. */
class CollectAddResponseListener extends MyResponseListener<CollectAddResponse> {
    final ChatActivity chatActivity;

    CollectAddResponseListener(ChatActivity chatActivity, Context context) {
        super(context);
        this.chatActivity = chatActivity;
    }

    @Override
    public void onResponse(CollectAddResponse response) {
        // Runs before the success check, so base-class handling applies to both successful and
        // failed replies.
        super.onResponse(response);
        if (response.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
            CommonUtils.showToast(chatActivity, "已保存到我的收藏");
        }
    }
}
