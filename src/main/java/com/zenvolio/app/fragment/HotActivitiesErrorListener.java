/*
 * Error handler for the hot-items request; it only delegates to the base error handling, so the
 * hot list keeps whatever it showed before.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class HotActivitiesErrorListener extends MyResponseErrorListener {

    final SearchFragment owner;

    HotActivitiesErrorListener(SearchFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
