/*
 * Attaches a ComponentCommentGetbyRidRequest to Volley success and error listeners through
 * AuthenticatedRequest, typed to ComponentCommentGetbyRidResponse.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentGetbyRidResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class ComponentCommentGetbyRidCall extends AuthenticatedRequest<ComponentCommentGetbyRidResponse> {

    /**
     * Only forwards its three arguments to AuthenticatedRequest.
     */
    public ComponentCommentGetbyRidCall(ComponentCommentGetbyRidRequest requestBuilder,
                                   com.android.volley.Response.Listener<ComponentCommentGetbyRidResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
