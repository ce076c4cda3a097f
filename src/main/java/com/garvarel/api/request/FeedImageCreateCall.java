package com.garvarel.api.request;

import com.garvarel.api.response.FeedImageCreateResponse;

import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Pairs the feed image create request with its typed response for the listener.
 */
public class FeedImageCreateCall extends AuthenticatedRequest<FeedImageCreateResponse> {

    public FeedImageCreateCall(FeedImageCreateRequest requestBuilder,
                                   com.b.a.aa<FeedImageCreateResponse> listener,
                                   com.b.a.z errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
