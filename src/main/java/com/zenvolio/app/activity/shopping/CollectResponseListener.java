/*
 * Handles the add-to-collection response for a JS bridge call from GoodDetailActivity. On success
 * it broadcasts a profile update, shows a toast and answers the bridge callback. On failure it
 * only logs the message and error code. Because the callback is answered only on success, the page
 * gets no reply for a rejected request.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.garvarel.api.response.CollectAddResponse;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

class CollectResponseListener extends MyResponseListener {
    final GoodDetailActivity activity;
    final JsBridgeResponse callback;

    CollectResponseListener(GoodDetailActivity goodDetailActivity, Context context, JsBridgeResponse jsBridgeResponse) {
        super(context);
        activity = goodDetailActivity;
        callback = jsBridgeResponse;
    }

    public void handleCollectResponse(CollectAddResponse saveCollectResponse) {
        // Base handling runs first on both branches.
        super.onResponse(saveCollectResponse);
        if(saveCollectResponse.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
            CommonUtils.showToast(activity, activity.getString(R.string.save_collect));
            callback.accept("");
            return;
        } else {
            LogHelper.log("mm", (new StringBuilder()).append("msg = ").append(saveCollectResponse.getMsg()).append(" code = ").append(saveCollectResponse.getErrorCode()).toString());
            return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The cast expects a CollectAddResponse; any other type throws ClassCastException.
        handleCollectResponse((CollectAddResponse)obj);
    }
}
