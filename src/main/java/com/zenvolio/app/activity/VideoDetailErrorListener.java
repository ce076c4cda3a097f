/*
 * Error listener for the video detail request: after the base listener handles the Volley error,
 * it shows the server error string from resources as a short toast on the video player screen.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app880.R;

class VideoDetailErrorListener extends MyResponseErrorListener {

    final VideoPlayActivity activity;

    VideoDetailErrorListener(VideoPlayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
