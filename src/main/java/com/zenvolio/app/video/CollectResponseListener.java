/*
 * Handles the reply to a collect-add request. After the superclass sees the response, a failed
 * reply is only logged with its message and error code. A successful one sends a profile update
 * broadcast and shows a toast.
 */
package com.zenvolio.app.video;

import android.content.Context;

import com.garvarel.api.response.CollectAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.LogHelper;

class CollectResponseListener extends MyResponseListener<CollectAddResponse> {

    final VideoPlayerActivity activity;

    CollectResponseListener(VideoPlayerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(CollectAddResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            LogHelper.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        } else {
            FeedUpdateBroadcasts.sendProfileUpdate();
            // The toast says the video was saved to the user's favorites, and it uses the activity
            // as its context.
            CommonUtils.showToast(activity, "已保存到我的收藏");
        }
    }

}
