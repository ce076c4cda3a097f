/*
 * Error callback for the radar user request on LeidaActivity; it adds nothing to the error
 * handling inherited from MyResponseErrorListener.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class RadarErrorListener extends MyResponseErrorListener {

    final LeidaActivity activity;

    RadarErrorListener(LeidaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
