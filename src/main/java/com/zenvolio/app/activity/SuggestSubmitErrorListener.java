/*
 * Volley error callback for the feedback submit request. It passes each error on to
 * MyResponseErrorListener's handling with the given context and adds no behaviour of its own.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class SuggestSubmitErrorListener extends MyResponseErrorListener {
    final SuggestSubmitActivity activity;

    SuggestSubmitErrorListener(SuggestSubmitActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
