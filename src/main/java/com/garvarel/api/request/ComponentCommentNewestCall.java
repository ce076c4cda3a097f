/*
 * Links a ComponentCommentNewestRequest to Volley listeners through AuthenticatedRequest, so the
 * reply is delivered as a ComponentCommentNewestResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentNewestResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class ComponentCommentNewestCall extends AuthenticatedRequest<ComponentCommentNewestResponse> {

    /**
     * Passes the builder and listeners through to the superclass without keeping them here.
     */
    public ComponentCommentNewestCall(ComponentCommentNewestRequest requestBuilder,
                                   com.android.volley.Response.Listener<ComponentCommentNewestResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
