package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentGetResponse;

import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Pairs the get request with its typed response for the listener.
 */
public class ComponentCommentGetCall extends AuthenticatedRequest<ComponentCommentGetResponse> {

    public ComponentCommentGetCall(ComponentCommentGetRequest requestBuilder,
                                   com.b.a.aa<ComponentCommentGetResponse> listener,
                                   com.b.a.z errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
