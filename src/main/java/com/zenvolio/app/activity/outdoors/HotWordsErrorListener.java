/*
 * Volley error handler for the hot-words request; it only defers to MyResponseErrorListener, so
 * the search screen itself does not react to a failure and keeps its current tags.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

class HotWordsErrorListener extends MyResponseErrorListener {

    final OutdoorSearchActivity searchActivity;

    HotWordsErrorListener(OutdoorSearchActivity activity, Context context) {
        super(context);
        this.searchActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
