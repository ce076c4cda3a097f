/*
 * Error listener for the business-account screen's requests; it keeps a reference to the activity,
 * but on a Volley error it only runs the base MyResponseErrorListener handling with the given
 * context.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class BusinessAccountErrorListener extends MyResponseErrorListener {

    final MyBusinessAccountActivity activity;

    BusinessAccountErrorListener(MyBusinessAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
