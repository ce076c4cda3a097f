package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentNewestResponse;

import com.garvarel.api.base.AuthenticatedRequest;

/**
 * Pairs the newest-comments request with its typed response for the listener.
 */
public class ComponentCommentNewestCall extends AuthenticatedRequest<ComponentCommentNewestResponse> {

    public ComponentCommentNewestCall(ComponentCommentNewestRequest requestBuilder,
                                   com.b.a.aa<ComponentCommentNewestResponse> listener,
                                   com.b.a.z errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
