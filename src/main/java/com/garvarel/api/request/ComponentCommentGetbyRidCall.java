package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentGetbyRidResponse;

import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Pairs the getbyRid request with its typed response for the listener.
 */
public class ComponentCommentGetbyRidCall extends AuthenticatedRequest<ComponentCommentGetbyRidResponse> {

    public ComponentCommentGetbyRidCall(ComponentCommentGetbyRidRequest requestBuilder,
                                   com.b.a.aa<ComponentCommentGetbyRidResponse> listener,
                                   com.b.a.z errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
