/*
 * Joins a ComponentCommentDelRequest to Volley listeners through AuthenticatedRequest, so the
 * reply arrives as a ComponentCommentDelResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentDelResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class ComponentCommentDelCall extends AuthenticatedRequest<ComponentCommentDelResponse> {

    /**
     * Forwards the builder, success listener and error listener unchanged to AuthenticatedRequest.
     */
    public ComponentCommentDelCall(ComponentCommentDelRequest requestBuilder,
                                   com.android.volley.Response.Listener<ComponentCommentDelResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
