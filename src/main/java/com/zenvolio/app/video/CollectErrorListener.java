/*
 * Handles Volley errors for the collect request: the superclass handles the error first, then the
 * message is logged under the "mm" tag. The stored activity is not read here.
 */
package com.zenvolio.app.video;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class CollectErrorListener extends MyResponseErrorListener {

    final VideoPlayerActivity activity;

    CollectErrorListener(VideoPlayerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        LogHelper.log("mm", "error = " + error.getMessage());
    }
}
