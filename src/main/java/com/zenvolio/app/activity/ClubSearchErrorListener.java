/*
 * Error callback for the club name search. It passes the error to MyResponseErrorListener and
 * changes no SearchClubActivity state.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ClubSearchErrorListener extends MyResponseErrorListener {
    final SearchClubActivity activity;

    ClubSearchErrorListener(SearchClubActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
