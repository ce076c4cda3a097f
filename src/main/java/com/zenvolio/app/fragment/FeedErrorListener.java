/*
 * Error listener for an InterestingFeedFragment request: it runs the base error handling, then
 * clears the fragment's sending flag.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FeedErrorListener extends MyResponseErrorListener {
    final InterestingFeedFragment fragment;

    FeedErrorListener(InterestingFeedFragment interestingFeedFragment, Context activity) {
        super(activity);
        this.fragment=interestingFeedFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Cleared after the base handler, so the flag is reset on every error response.
        fragment.sending = false;
    }

}
