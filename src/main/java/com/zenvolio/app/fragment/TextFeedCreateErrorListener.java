/*
 * On a network error while creating a text feed, runs the base error handling and clears the
 * fragment's sending flag, matching TextFeedCreateListener's reset on a completed response.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class TextFeedCreateErrorListener extends MyResponseErrorListener {

    final InterestingFeedFragment fragment;

    TextFeedCreateErrorListener(InterestingFeedFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.sending = false;
    }
}
