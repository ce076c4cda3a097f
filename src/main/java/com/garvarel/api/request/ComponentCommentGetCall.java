/*
 * Connects a ComponentCommentGetRequest to Volley listeners through AuthenticatedRequest, with
 * ComponentCommentGetResponse as the delivered type.
 */
package com.garvarel.api.request;

import com.garvarel.api.response.ComponentCommentGetResponse;

import com.garvarel.api.base.AuthenticatedRequest;

public class ComponentCommentGetCall extends AuthenticatedRequest<ComponentCommentGetResponse> {

    /**
     * Hands the builder and both listeners to the superclass unchanged.
     */
    public ComponentCommentGetCall(ComponentCommentGetRequest requestBuilder,
                                   com.android.volley.Response.Listener<ComponentCommentGetResponse> listener,
                                   com.android.volley.Response.ErrorListener errorListener)
    {
            super(requestBuilder, listener, errorListener);
    }
}
