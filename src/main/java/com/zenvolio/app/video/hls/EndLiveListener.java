/*
 * Listener for the end-live request. It casts the result to EndLiveResponse, lets the base
 * MyResponseListener handle it, and logs when the server reports success. A non-success response
 * gets no further handling here, and this path starts no retry.
 */
package com.zenvolio.app.video.hls;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.request.EndLiveResponse;

class EndLiveListener extends MyResponseListener {
    final HLSRecorderActivity activity;


    EndLiveListener(HLSRecorderActivity recorderActivity, Context context) {
        super(context);
        this.activity = recorderActivity;
    }


    public void handleEndLiveResponse(EndLiveResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            LogHelper.log("HLSRecorderActivity", "end live success");
        }
    }

    @Override
    public void onResponse(Object objJsonObject) {
        handleEndLiveResponse((EndLiveResponse) objJsonObject);
    }
}
