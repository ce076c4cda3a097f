/*
 * Pairs a FeedCardCreateRequest with Volley listeners through AuthenticatedRequest, so the reply
 * arrives as a FeedCardCreateResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.FeedCardCreateResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class FeedCardCreateCall extends AuthenticatedRequest<FeedCardCreateResponse> {

    /**
     * Forwards the builder and listeners unchanged to the superclass.
     */
    public FeedCardCreateCall(FeedCardCreateRequest requestBuilder,
                                   com.android.volley.Response.Listener<FeedCardCreateResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
