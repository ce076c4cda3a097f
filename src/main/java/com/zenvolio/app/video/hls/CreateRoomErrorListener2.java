/*
 * Error listener for the create-room request. It keeps a reference to the recorder but only
 * delegates to MyResponseErrorListener, so a failed request gets no recorder-specific reaction.
 */
package com.zenvolio.app.video.hls;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CreateRoomErrorListener2 extends MyResponseErrorListener {
    final HLSRecorderActivity activity;

    CreateRoomErrorListener2(HLSRecorderActivity recorderActivity, Context context) {
        super(context);
        this.activity = recorderActivity;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
