/*
 * Error listener for a forward request from an InterestingFeedFragment: it runs the base error
 * handling, then clears the fragment's sending flag.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ForwardErrorListener extends MyResponseErrorListener {
    final InterestingFeedFragment fragment;

    ForwardErrorListener(InterestingFeedFragment interestingFeedFragment, Context activity) {
        super(activity);
        this.fragment=interestingFeedFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Reset on every error, mirroring the success path in ForwardResponseListener.
        fragment.sending = false;
    }
}
