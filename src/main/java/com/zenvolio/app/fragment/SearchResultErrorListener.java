/*
 * Error handler for the keyword search; it only delegates to the base error handling, leaving the
 * current results and their visibility unchanged.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class SearchResultErrorListener extends MyResponseErrorListener {

    final SearchFragment owner;

    SearchResultErrorListener(SearchFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
