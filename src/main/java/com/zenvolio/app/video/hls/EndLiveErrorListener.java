/*
 * Error listener for the end-live request that retries it. Each failure increments the recorder's
 * segmentIndex and calls endLive again while the count is at most 2.
 */
package com.zenvolio.app.video.hls;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class EndLiveErrorListener extends MyResponseErrorListener {
    final HLSRecorderActivity activity;
    final String roomNo;


    EndLiveErrorListener(HLSRecorderActivity recorderActivity, Context context, String roomNo) {
        super(context);
        this.activity = recorderActivity;
        this.roomNo = roomNo;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        // segmentIndex is shared with the recorder, so the number of retries depends on its value
        // before the first failure. Starting from 0, this allows two retries (counts 1 and 2), and
        // the third failure stops.
        this.activity.segmentIndex++;
        if (this.activity.segmentIndex <= 2) {
            LogHelper.log("HLSRecorderActivity", "endLive retry");
            this.activity.endLive(roomNo);
        }
    }
}
