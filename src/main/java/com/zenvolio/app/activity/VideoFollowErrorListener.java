/*
 * Error listener for the follow request on the video screen. After base handling, the failure
 * toast shows only while the network detector reports connectivity, so an offline failure adds no
 * toast here.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;

class VideoFollowErrorListener extends MyResponseErrorListener {

    final VideoPlayActivity activity;

    VideoFollowErrorListener(VideoPlayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
