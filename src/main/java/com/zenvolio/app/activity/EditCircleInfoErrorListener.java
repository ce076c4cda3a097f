/*
 * Error handler for a circle-info request. It passes the Volley error to the base listener and
 * adds no handling of its own, so the progress indicator is not dismissed here.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class EditCircleInfoErrorListener extends MyResponseErrorListener {
    final EditCircleInfoActivity activity;

    EditCircleInfoErrorListener(EditCircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        super.onErrorResponse(e);
    }
}
