/*
 * Connects a FeedImageCreateRequest to Volley listeners through AuthenticatedRequest, delivering a
 * FeedImageCreateResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.FeedImageCreateResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class FeedImageCreateCall extends AuthenticatedRequest<FeedImageCreateResponse> {

    /**
     * Forwards the builder and both listeners unchanged to the superclass.
     */
    public FeedImageCreateCall(FeedImageCreateRequest requestBuilder,
                                   com.android.volley.Response.Listener<FeedImageCreateResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
